/*
 * Holds a list of QAsnFlexePhyPort records in a raw Vector and encodes it as a SEQUENCE OF,
 * writing each record in turn between serializeSequenceOf and finishedBy. Decoding creates and
 * appends records until the decoder reports the sequence finished, adding to whatever the list
 * already holds.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFlexePhyPortList extends Vector implements FStruct
{
	 
	public QAsnFlexePhyPortList() {
	
	}
	
	/**
	 * Shallow copy: the new list refers to the same record objects as arg, and any element that is
	 * not a QAsnFlexePhyPort throws ClassCastException at the cast.
	 */
	public QAsnFlexePhyPortList(QAsnFlexePhyPortList arg) {

		Enumeration e = arg.elements();
		while(e.hasMoreElements()) this.addElement((QAsnFlexePhyPort)e.nextElement());
	}
	
	
	public  void serialize(Encoder encoder) throws FStruException{

		int seq_ofNr = encoder.serializeSequenceOf();
		
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			
				QAsnFlexePhyPort flexphy = (QAsnFlexePhyPort)e.nextElement();
				flexphy.serialize(encoder);
		}
		
		encoder.finishedBy(seq_ofNr);

	}


	public void deserialize(Decoder decoder) throws FStruException{

		int seq_ofNr = decoder.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing.
		while( !decoder.finishedBy(seq_ofNr) ) {
				QAsnFlexePhyPort flexphy =new QAsnFlexePhyPort();
				flexphy.deserialize(decoder);
			
				addElement(flexphy);
		}

	}

	/**
	 * Puts a comma line between elements and a newline after the last one so the brace starts its
	 * own line; an empty list prints only the header line and the brace.
	 */
	public void print(PrintStream os, int indent) {
		
		boolean nonePrinted = true;
		
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			
			if( !nonePrinted ) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnFlexePhyPort)e.nextElement()).print(os, indent+2);
			if( !e.hasMoreElements() ) os.println();
		}
		
	
		for(int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		
		ByteArrayOutputStream baos =new ByteArrayOutputStream();
		PrintStream           ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}


}
