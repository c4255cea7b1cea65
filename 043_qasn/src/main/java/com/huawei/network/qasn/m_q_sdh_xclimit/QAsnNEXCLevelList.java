/*
 * Keeps a growable list of QAsnNEXCLevel records and encodes it as a sequence-of, writing the
 * elements in list order through each element's own serialize. It decodes by reading elements
 * until the decoder reports the sequence finished. print and toString lay the elements out as
 * indented blocks in the same text style the elements use.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnNEXCLevelList extends Vector implements FStruct
{
	public QAsnNEXCLevelList(){}
	
	/**
	 * Copies references only: the new list holds the same QAsnNEXCLevel objects as arg, so a
	 * change to an element through either list shows in both.
	 */
	public QAsnNEXCLevelList(QAsnNEXCLevelList arg)
	{
		for(java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
			this.addElement((QAsnNEXCLevel)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
	        for(java.util.Enumeration e = elements(); e.hasMoreElements();)
			((QAsnNEXCLevel)e.nextElement()).serialize(enc);
	
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Decoded elements are appended after any elements already held, because the list is not
		// cleared first; an empty sequence adds nothing.
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// Here finishedBy serves as the loop test, and each pass decodes one element until it
		// returns true for this sequence number.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnNEXCLevel tmp = new QAsnNEXCLevel();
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
	        	// A comma ends every element but the last, which gets a newline instead. With two
	        	// elements at indent 0 the output is the header, then two spaces, the first
	        	// element and ',', then two spaces, the second element and a newline, then '}'. An
	        	// empty list prints only the header line and '}'.
	        	if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');

			((QAsnNEXCLevel)e.nextElement()).print(os, indent + 2);	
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
