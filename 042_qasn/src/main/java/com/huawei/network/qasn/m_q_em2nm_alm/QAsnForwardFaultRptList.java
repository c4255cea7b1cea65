/*
 * Keeps a Vector of QAsnForwardFaultRptStrc records and encodes them as one SEQUENCE OF, with each
 * element serializing itself in list order. deserialize creates and decodes a new record for each
 * entry until the Decoder reports the end. print and toString render the list as indented text
 * with the same brace and comma layout as the other list types.
 */
package com.huawei.network.qasn.m_q_em2nm_alm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnForwardFaultRptList extends Vector implements FStruct
{

	

	public QAsnForwardFaultRptList()
	{
	
	}

	
	/**
	 * Copies the list but shares each QAsnForwardFaultRptStrc object with arg.
	 */
	public QAsnForwardFaultRptList(QAsnForwardFaultRptList arg)
	{
	   
		Enumeration e = arg.elements();
	    while (e.hasMoreElements())
	    {
	    	addElement((QAsnForwardFaultRptStrc)e.nextElement());
	    }

	
	}

	
	public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to QAsnForwardFaultRptStrc, so any other object in the list stops
        // encoding with a ClassCastException.
        for (Enumeration e=elements(); e.hasMoreElements(); ) {
			((QAsnForwardFaultRptStrc)e.nextElement()).serialize(enc);
		}
        enc.finishedBy(seq_of_nr);
    }

	
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Records are appended to whatever the list already holds, so call this on an empty list
        // to get only the decoded entries.
        while (!dec.finishedBy(seq_of_nr))
        {
			QAsnForwardFaultRptStrc tmp = new QAsnForwardFaultRptStrc();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
    }
	
	
    public void print(java.io.PrintStream os, int indent)
    {
		boolean nonePrinted = true;
    	os.println("{ -- SEQUENCE OF --"); 

        // nonePrinted keeps the comma away from the first element; for three elements, two comma
        // lines are written.
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {   
        	if (! nonePrinted)
        	{
        		os.println(',');
        	}
        	nonePrinted = false;
            for (int ii=0; ii< indent + 2; ii++)
            {
                os.print(' ');
            }
		  ((QAsnForwardFaultRptStrc)e.nextElement()).print(os, indent+2);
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
    
 
    /**
     * Closing the stream flushes the print output before the buffer is read back as a String.
     */
    public String toString()
    {
    	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    	java.io.PrintStream ps = new java.io.PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
