/*
 * Keeps a growable list of QAsnPortRegRegular records and encodes it as a sequence-of, in list
 * order, by calling each element's serialize. Decoding builds elements with the no-arg constructor
 * until the decoder reports the sequence finished. The element type must supply serialize,
 * deserialize and print(os, indent), which these methods call.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnPortRegRegularList extends Vector implements FStruct
{
	public QAsnPortRegRegularList(){}
	
	/**
	 * Only references are copied, so both lists point at the same QAsnPortRegRegular objects.
	 */
	public QAsnPortRegRegularList(QAsnPortRegRegularList arg)
	{
		for(java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
			this.addElement((QAsnPortRegRegular)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
	        for(java.util.Enumeration e = elements(); e.hasMoreElements();)
			((QAsnPortRegRegular)e.nextElement()).serialize(enc);
	
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Decoding appends to the current contents and does not empty the list beforehand.
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// finishedBy returning true for this sequence number ends the loop, and each pass before
		// that decodes a single element.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnPortRegRegular tmp = new QAsnPortRegRegular();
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
	        	// Commas go only between elements, and a newline follows the last one. Three
	        	// elements at indent 0 print as the header, then each element on a two-space
	        	// indent with ',' after the first two, then '}'; an empty list prints just the
	        	// header and '}'.
	        	if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');

			((QAsnPortRegRegular)e.nextElement()).print(os, indent + 2);	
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
