/*
 * Keeps a Vector of QAsnAlmChkKeyInfo records and encodes them as one SEQUENCE OF, with each
 * element serializing itself in list order. deserialize builds fresh records until the Decoder
 * reports the end of the SEQUENCE OF. print writes the elements inside braces with a comma line
 * between them.
 */
package com.huawei.network.qasn.m_q_em2nm_alm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAlmChkKeyInfoList extends Vector implements FStruct
{

	
	public QAsnAlmChkKeyInfoList()
	{
	}

	
	/**
	 * Only the list is new: the elements are the same objects as in arg, so editing one record
	 * changes both lists.
	 */
	public QAsnAlmChkKeyInfoList(QAsnAlmChkKeyInfoList arg)
	{
	    Enumeration e = arg.elements();
	    while (e.hasMoreElements())
	    {
	    	addElement((QAsnAlmChkKeyInfo)e.nextElement());
	    }

	}

	
	public void serialize(Encoder enc) throws FStruException
    {
        // The returned number ties finishedBy to this SEQUENCE OF; any element that is not a
        // QAsnAlmChkKeyInfo fails the cast.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e=elements(); e.hasMoreElements(); ) {
			((QAsnAlmChkKeyInfo)e.nextElement()).serialize(enc);
		}
        enc.finishedBy(seq_of_nr);
    }

	
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each read, so an empty SEQUENCE OF leaves the list untouched;
        // decoded records are added after any existing ones.
        while (!dec.finishedBy(seq_of_nr))
        {
			QAsnAlmChkKeyInfo tmp = new QAsnAlmChkKeyInfo();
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
        	if (! nonePrinted)
        	{
        		os.println(',');
        	}
        	nonePrinted = false;
            for (int ii=0; ii< indent + 2; ii++)
            {
                os.print(' ');
            }
		  ((QAsnAlmChkKeyInfo)e.nextElement()).print(os, indent+2);
        	// Ends the last element's line so the closing brace starts on a fresh line; an empty
        	// list prints the header line and then the brace.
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
