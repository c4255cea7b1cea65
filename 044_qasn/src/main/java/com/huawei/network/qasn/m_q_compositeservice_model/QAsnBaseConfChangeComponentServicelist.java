/*
 * A Vector of QAsnBaseConfChangeComponentService elements encoded as an fstru sequence-of.
 * serialize writes each element in vector order between serializeSequenceOf and finishedBy.
 * deserialize keeps building fresh elements and appending them until finishedBy reports the
 * sequence consumed. print lists the elements, separated by commas, inside braces.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBaseConfChangeComponentServicelist extends java.util.Vector implements FStruct
{
    public QAsnBaseConfChangeComponentServicelist()
	{
    }
    
    public QAsnBaseConfChangeComponentServicelist(QAsnBaseConfChangeComponentServicelist arg)
	{
        // The copy holds the same element objects as arg, so a change to an element shows through
        // both lists.
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) 
            this.addElement((QAsnBaseConfChangeComponentService)((QAsnBaseConfChangeComponentService)e.nextElement()));
    }

	public void serialize(Encoder enc) throws FStruException
	{ 
		int seq_of_nr = enc.serializeSequenceOf(); 
		// Each element must be a QAsnBaseConfChangeComponentService; anything else added through
		// the raw Vector API throws ClassCastException here.
		for (java.util.Enumeration e = elements(); e.hasMoreElements();) 
			((QAsnBaseConfChangeComponentService)e.nextElement()).serialize(enc); 
		enc.finishedBy(seq_of_nr); 
    } 

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf(); 
		// Elements are appended, so decoding into a non-empty list keeps the old entries ahead of
		// the new ones; an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnBaseConfChangeComponentService tmp = new QAsnBaseConfChangeComponentService(); 
			tmp.deserialize(dec); 
			this.addElement(tmp); 
		}
    } 

	public void print(java.io.PrintStream os, int indent) {
	   boolean nonePrinted = true; 
       os.println("{ -- SEQUENCE OF --");
       for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
	       // The comma for the previous element is printed here, so no comma follows the last one.
	       if (!nonePrinted) os.println(',');
	       nonePrinted = false;
	       for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
	       ((QAsnBaseConfChangeComponentService)e.nextElement()).print(os, indent + 2);
    	   if (!e.hasMoreElements())
		   	os.println();
       }
       for (int ii = 0; ii < indent; ii++) os.print(' ');
       os.print('}');
    }

    public void print(java.io.PrintStream os) {
		print(os, 0);
    }

    public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
