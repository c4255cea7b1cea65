/*
 * Keeps a growable list of QAsnNotTDCP records and encodes them in list order inside one
 * sequence-of, with each element writing itself. Decoding keeps reading elements until the decoder
 * reports the end of that sequence. print and toString render the elements as indented blocks
 * separated by commas.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnNotTDCPList extends Vector implements FStruct
{
	public QAsnNotTDCPList(){}
	
	/**
	 * The new list shares arg's QAsnNotTDCP objects rather than copying them, so edits to an
	 * element are seen through both lists.
	 */
	public QAsnNotTDCPList(QAsnNotTDCPList arg)
	{
		for(java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
			this.addElement((QAsnNotTDCP)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
	        for(java.util.Enumeration e = elements(); e.hasMoreElements();)
			((QAsnNotTDCP)e.nextElement()).serialize(enc);
	
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// New elements go after whatever the list already holds, since nothing is removed first.
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// Each pass builds one element with the no-arg constructor and decodes it; the loop stops
		// once finishedBy reports the sequence consumed, so an empty sequence adds nothing.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnNotTDCP tmp = new QAsnNotTDCP();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	
	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

 		java.util.Enumeration e = elements();
	
		while(e.hasMoreElements())
		{
	        	// Every element except the last is followed by ',' and a newline, and the last by
	        	// a newline alone. For one element at indent 2 the output is the header, four
	        	// spaces, the element and a newline, then two spaces and '}'.
	        	if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');

			((QAsnNotTDCP)e.nextElement()).print(os, indent + 2);	
			if(!e.hasMoreElements())
				os.println();
		}
	
		for(int ii = 0; ii < indent; ii += 1) os.print(' ');
		os.print('}');
	}
	
	public void print(java.io.PrintStream os){this.print(os, 0);}
	
	public String toString()
	{
		java.io.ByteArrayOutputStream baos  = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
