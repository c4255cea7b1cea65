/*
 * Holds an ordered list of QAsnArgDescribe entries and encodes it as a SEQUENCE OF, with each
 * element writing itself in list order between serializeSequenceOf and finishedBy. deserialize
 * appends decoded entries to whatever the list already holds until the decoder reports the end of
 * the collection. print lists the entries separated by commas at a deeper indent, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnArgDescribeList extends java.util.Vector implements FStruct {

	public QAsnArgDescribeList() {
	}
	
	/**
	 * Shallow copy: the new list refers to the same QAsnArgDescribe objects as arg, so a change to
	 * an entry through one list shows in the other. The cast throws ClassCastException if arg
	 * holds another type.
	 */
	public QAsnArgDescribeList (QAsnArgDescribeList arg) {
		Enumeration e;
		e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnArgDescribe)e.nextElement());
	}
	
	public void serialize (Encoder enc)
	         throws FStruException
	{
		int seq_of_nr;
		Enumeration e;

		seq_of_nr = enc.serializeSequenceOf();
		e = elements();
		while (e.hasMoreElements())
			((QAsnArgDescribe)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize (Decoder dec)
	         throws FStruException
	{
		int seq_of_nr;
		QAsnArgDescribe tmp;
		
		seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test, and each pass decodes and appends one new entry until it
		// returns true. For an empty collection the body never runs.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new QAsnArgDescribe();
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
    	// A comma goes before every entry except the first, and a newline only after the last.
    	// With two entries the output is the header, then "e1,", then "e2", then the closing
    	// brace. An empty list prints only the header and the brace.
    	while (e.hasMoreElements()) {	    
    		if (!nonePrinted)
	    		os.println(',');
    		nonePrinted = false;
    		
    		for (ii = 0; ii < indent+2; ii++)
    			os.print(' ');
    		((QAsnArgDescribe)e.nextElement()).print(os, indent+2);
    		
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
