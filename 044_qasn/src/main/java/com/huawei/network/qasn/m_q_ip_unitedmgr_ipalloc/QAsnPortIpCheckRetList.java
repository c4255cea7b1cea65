/*
 * A Vector of QAsnPortIpCheckRet items, encoded as a sequence-of with each element serializing
 * itself in list order. deserialize creates and appends one new element per encoded item until the
 * decoder reports the end of the sequence. print lists the elements with comma separators, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortIpCheckRetList extends Vector implements FStruct
{
	public QAsnPortIpCheckRetList(){
		super();
	}

	/**
	 * Adds the same element objects as the source list; the elements themselves are not copied.
	 */
	public QAsnPortIpCheckRetList(QAsnPortIpCheckRetList arg){
		super();
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) addElement((QAsnPortIpCheckRet)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		// Any element that is not a QAsnPortIpCheckRet fails this cast with ClassCastException.
		while(e.hasMoreElements()){
			((QAsnPortIpCheckRet)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves here as the end-of-items test; an empty sequence adds nothing.
		while( !dec.finishedBy(seq_of_nr) ){
			QAsnPortIpCheckRet tmp = new QAsnPortIpCheckRet();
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
			// Puts a comma line before every element except the first. For three items: item,
			// comma, item, comma, item, newline.
			if(!nonePrinted ) os.println(',');	
			nonePrinted = false;

			for(int ii=0; ii<(indent+2); ii++){os.print(' ');}

			((QAsnPortIpCheckRet)e.nextElement()).print(os, indent+2);
			// Only the last element gets a newline, so an empty list prints the header and then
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
