/*
 * Holds an ordered list of QAsnHealthCheckTaskItemResult objects and encodes it as a sequence-of.
 * The list passes each element's serialize, deserialize and print to the element itself. Decoding
 * builds a fresh element for each entry until the decoder reports that the sequence is finished.
 */
package com.huawei.network.qasn.m_q_healthcheck_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnHealthCheckTaskItemResultList extends Vector
implements FStruct
{
	public QAsnHealthCheckTaskItemResultList()
	{
	}
	
	public QAsnHealthCheckTaskItemResultList(QAsnHealthCheckTaskItemResultList arg)
	{
		// Elements are added by reference, so both lists share the same result objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		    addElement(((QAsnHealthCheckTaskItemResult)e.nextElement()));
	}
	
    	public void serialize(Encoder enc)
    	throws FStruException
     	{
     		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		    ((QAsnHealthCheckTaskItemResult)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass constructs a new element and lets it read its own fields, so the decoder moves
		// forward by one whole element per pass.
		while (!dec.finishedBy(seq_of_nr))
			{
				QAsnHealthCheckTaskItemResult tmp = new QAsnHealthCheckTaskItemResult();
				tmp.deserialize(dec);
				this.addElement(tmp);
			}
	}
	
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		    {
			if (!nonePrinted)
			    os.println(',');
			nonePrinted = false;
			// This indents only the first line of the nested element. Passing indent+2 to the
			// element leaves the rest of its layout to its own print.
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnHealthCheckTaskItemResult)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements())
			    os.println();
		    }
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
        {
		print(os, 0);
        }
        
        public String toString()
        {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
