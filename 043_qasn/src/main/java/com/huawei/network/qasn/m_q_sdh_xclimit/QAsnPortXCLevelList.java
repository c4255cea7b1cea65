/*
 * Keeps a growable list of QAsnPortXCLevel records and encodes it as a sequence-of, in list order,
 * through each element's own serialize. Decoding reads elements until the decoder says the
 * sequence is finished. print and toString show the elements as comma-separated indented blocks
 * inside braces.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnPortXCLevelList extends Vector implements FStruct
{
	public QAsnPortXCLevelList(){}
	
	/**
	 * The copy holds the very same QAsnPortXCLevel objects as arg, so an element changed through
	 * one list changes in the other.
	 */
	public QAsnPortXCLevelList(QAsnPortXCLevelList arg)
	{
		for(java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
			this.addElement((QAsnPortXCLevel)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
	        for(java.util.Enumeration e = elements(); e.hasMoreElements();)
			((QAsnPortXCLevel)e.nextElement()).serialize(enc);
	
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Elements decoded here are added after any existing ones; the list is not cleared before
		// decoding.
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// The loop runs until finishedBy returns true for this sequence number, decoding one
		// element per pass, so an empty sequence yields no elements.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnPortXCLevel tmp = new QAsnPortXCLevel();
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
	        	// Each element except the last is followed by ',' and a newline, and the last by a
	        	// newline. Two elements at indent 0 give the header, two-space-indented blocks for
	        	// the first element (ending in ',') and the second, then '}'.
	        	if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');

			((QAsnPortXCLevel)e.nextElement()).print(os, indent + 2);	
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
