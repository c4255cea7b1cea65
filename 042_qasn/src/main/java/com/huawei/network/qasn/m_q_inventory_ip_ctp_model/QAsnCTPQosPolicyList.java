/*
 * Keeps an ordered list of QAsnCTPQosPolicy records in a raw Vector and encodes them as one
 * SEQUENCE OF. It delegates to each element's own serialize, deserialize and print. Every element
 * must be a QAsnCTPQosPolicy, because each loop casts to that type.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCTPQosPolicyList extends Vector
	implements FStruct
{
	
	public QAsnCTPQosPolicyList()
	{
	}	

	//copy constructor; the elements themselves are shared, not copied
	public QAsnCTPQosPolicyList(QAsnCTPQosPolicyList arg)
	{
		QAsnCTPQosPolicy tmp;
		Enumeration e = arg.elements();
		while( e.hasMoreElements()){
			tmp = (QAsnCTPQosPolicy)e.nextElement();
			this.addElement(tmp);
		}
	}
	
	public void serialize(Encoder enc)
				throws FStruException
		{
			// Elements are written in Vector order between the SEQUENCE OF marker and finishedBy.
			int seq_of_nr = enc.serializeSequenceOf();
			Enumeration e = elements();
			QAsnCTPQosPolicy tmp;
			while( e.hasMoreElements()){
				tmp = (QAsnCTPQosPolicy)e.nextElement();
				tmp.serialize(enc);
			}
			enc.finishedBy(seq_of_nr);
		  		
		}
		
	public void deserialize(Decoder dec)
				throws FStruException
		{
			int seq_of_nr = dec.deserializeSequenceOf();
			// Loops until finishedBy reports the end of the SEQUENCE OF. Each pass decodes a new
			// policy and appends it after any elements already present.
			while(!dec.finishedBy(seq_of_nr))
			{
				QAsnCTPQosPolicy tmp = new QAsnCTPQosPolicy();
				tmp.deserialize(dec);
				addElement(tmp);
			}		  		
		}	 	
	
	/**
	 * Elements are separated by a comma and newline, and each starts at indent+2. An empty list
	 * prints only the header line and the closing brace.
	 */
	public void print(PrintStream os, int indent)
    {
		boolean nonePrinted = true;
       os.println("{ -- SEQUENCE OF --");
     	Enumeration e = elements();
		while (e.hasMoreElements())
	    {
			if (nonePrinted == false)
			    os.println(',');
	    	nonePrinted = false;
	    	for (int ii = 0; ii < (indent + 2); ii++)
	    		os.print(' ');

	    	QAsnCTPQosPolicy tmp= (QAsnCTPQosPolicy)e.nextElement();
	    	tmp.print(os, indent + 2);
			
	    	if (e.hasMoreElements() == false)
				os.println();
		}
	    for (int ii = 0; ii < indent; ii++)
	    	os.print(' ');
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
    	this.print(ps);
    	ps.close();
    	return baos.toString();
    }
		
}
