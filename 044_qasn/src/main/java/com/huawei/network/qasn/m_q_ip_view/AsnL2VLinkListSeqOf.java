/*
 * A Vector of AsnL2VLink entries, encoded as a sequence-of in which each link serializes itself in
 * list order. deserialize appends a fresh AsnL2VLink for each encoded item until the decoder
 * reports the end. print writes the items separated by commas, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnL2VLinkListSeqOf extends Vector implements FStruct
{
	public AsnL2VLinkListSeqOf(){
		super();
	}

	/**
	 * Copies only the references, so the two lists share the same AsnL2VLink objects.
	 */
	public AsnL2VLinkListSeqOf(AsnL2VLinkListSeqOf arg){
		super();
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) addElement((AsnL2VLink)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_of_nr = enc.serializeSequenceOf();
		// Any element that is not an AsnL2VLink throws ClassCastException during the cast.
		Enumeration e = elements();
		while(e.hasMoreElements()){
			((AsnL2VLink)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_of_nr = dec.deserializeSequenceOf();
		// The loop ends when finishedBy reports the sequence is done; an encoded empty list adds
		// nothing.
		while( !dec.finishedBy(seq_of_nr) ){
			AsnL2VLink tmp = new AsnL2VLink();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
	    final Enumeration e;
		os.println("{ -- SEQUENCE OF --");
		boolean nonePrinted = true;
		for(e=elements(); e.hasMoreElements(); ){
			// A comma line goes before every item except the first.
			if(!nonePrinted ) os.println(',');	
			nonePrinted = false;

			for(int ii=0; ii<(indent+2); ii++){os.print(' ');}

			((AsnL2VLink)e.nextElement()).print(os, indent+2);
			// A newline follows only the last item, so an empty list prints the header and then
			// the closing brace.
			if( !e.hasMoreElements() ){ os.println();}
		}
		for(int ii=0; ii<indent; ii++){os.print(' ');}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
