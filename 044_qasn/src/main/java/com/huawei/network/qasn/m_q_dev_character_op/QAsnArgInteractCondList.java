/*
 * Holds an ordered list of QAsnArgInteractCond entries and encodes it as a SEQUENCE OF, with each
 * element serialized in list order between serializeSequenceOf and finishedBy. deserialize decodes
 * new entries and appends them to the current contents until the decoder signals the end. print
 * writes the entries separated by commas at a deeper indent, and toString captures the result.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnArgInteractCondList extends java.util.Vector implements FStruct {

	public QAsnArgInteractCondList() {
	}
	
	/**
	 * Shallow copy: the entries are the same QAsnArgInteractCond objects as in arg, not
	 * duplicates. An element of another type throws ClassCastException.
	 */
	public QAsnArgInteractCondList (QAsnArgInteractCondList arg) {
		Enumeration e;
		e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnArgInteractCond)e.nextElement());
	}
	
	public void serialize (Encoder enc)
	         throws FStruException
	{
		int seq_of_nr;
		Enumeration e;

		seq_of_nr = enc.serializeSequenceOf();
		e = elements();
		while (e.hasMoreElements())
			((QAsnArgInteractCond)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize (Decoder dec)
	         throws FStruException
	{
		int seq_of_nr;
		QAsnArgInteractCond tmp;
		
		seq_of_nr = dec.deserializeSequenceOf();
		// Each pass creates and decodes one condition until finishedBy reports the end of the
		// collection. Existing elements are kept, so decoding into a non-empty list adds to it.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new QAsnArgInteractCond();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print (java.io.PrintStream os, int indent)
    {
		int ii;
		boolean nonePrinted;
		Enumeration e;
		
		nonePrinted = true;
    	os.println("{ -- SEQUENCE OF --");
	    
    	e = elements();
    	// The separator comes before each entry after the first, and the final entry gets a
    	// newline. An empty list therefore prints the header line and then the indented closing
    	// brace.
    	while (e.hasMoreElements()) {	    
    		if (!nonePrinted)
	    		os.println(',');
    		nonePrinted = false;
    		
    		for (ii = 0; ii < indent+2; ii++)
    			os.print(' ');
    		((QAsnArgInteractCond)e.nextElement()).print(os, indent+2);
    		
    		if (!e.hasMoreElements())
	    		os.println();
    	}
    	
    	for (ii = 0; ii < indent; ii++)
    		os.print(' ');
    	os.print('}');
    }
    
    public void print (java.io.PrintStream os)
    {
    	print(os, 0);
    }
	
	@Override
	public String toString() {
   		java.io.ByteArrayOutputStream baos;
   		java.io.PrintStream ps;
   		
   		baos = new java.io.ByteArrayOutputStream();
   		ps = new java.io.PrintStream(baos);		
   		print(ps);
   		ps.close();
   		return baos.toString();
   	}
}
