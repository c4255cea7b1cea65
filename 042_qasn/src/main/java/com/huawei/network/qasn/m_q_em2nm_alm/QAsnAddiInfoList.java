/*
 * Keeps a Vector of QAsnAddiInfo records and encodes them as one SEQUENCE OF, with each element
 * serializing itself in list order. Decoding reads elements until the Decoder reports the end of
 * the SEQUENCE OF and appends each one to this list. print lays the elements out one block at a
 * time inside braces.
 */
package com.huawei.network.qasn.m_q_em2nm_alm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAddiInfoList extends Vector implements FStruct
{

	

	public QAsnAddiInfoList()
	{
	}

	
	/**
	 * Adds the same element objects as arg rather than copies, so a change to an element shows
	 * through both lists.
	 */
	public QAsnAddiInfoList(QAsnAddiInfoList arg)
	{
	    Enumeration e = arg.elements();
	    while (e.hasMoreElements())
	    {
	    	addElement((QAsnAddiInfo)e.nextElement());
	    }

	}

	
	public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Every element must be a QAsnAddiInfo; any other type fails the cast with a
        // ClassCastException.
        for (Enumeration e=elements(); e.hasMoreElements(); ) {
			((QAsnAddiInfo)e.nextElement()).serialize(enc);
		}
        enc.finishedBy(seq_of_nr);
    }

	
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so an empty SEQUENCE OF adds nothing; elements
        // are appended after whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
			QAsnAddiInfo tmp = new QAsnAddiInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
    }
	
	
    public void print(java.io.PrintStream os, int indent)
    {
		boolean nonePrinted = true;
    	os.println("{ -- SEQUENCE OF --"); 

        for (Enumeration e = elements(); e.hasMoreElements(); )
        {   
        	// Puts a comma line only between elements: with two elements the output is header,
        	// first block, comma, second block, newline, closing brace.
        	if (! nonePrinted)
        	{
        		os.println(',');
        	}
        	nonePrinted = false;
            for (int ii=0; ii< indent + 2; ii++)
            {
                os.print(' ');
            }
		  ((QAsnAddiInfo)e.nextElement()).print(os, indent+2);
            	if (! e.hasMoreElements())
        	{
        		os.println();
        	}
        }
        for (int ii=0; ii< indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
  
    
    public void print(java.io.PrintStream os)
    {
    	print(os, 0);
    }
    
 
    public String toString()
    {
    	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    	java.io.PrintStream ps = new java.io.PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
