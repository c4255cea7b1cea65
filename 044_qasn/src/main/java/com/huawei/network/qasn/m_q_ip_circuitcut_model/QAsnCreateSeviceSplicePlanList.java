/*
 * Holds QAsnCreateSeviceSplicePlan records in a raw Vector and encodes them as one SEQUENCE OF,
 * writing each element through its own serialize method. print and toString render the elements as
 * a comma-separated block of text.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateSeviceSplicePlanList
	extends Vector
	implements FStruct

{

	public QAsnCreateSeviceSplicePlanList(){}


	//copy the values of the referenced argument
    //into this object
	public QAsnCreateSeviceSplicePlanList(QAsnCreateSeviceSplicePlanList arg)
	{
		// The new list holds the same element objects as arg, not copies, so a change to an
		// element shows in both lists.
		for (Enumeration e= arg.elements(); e.hasMoreElements(); )
		{
			this.addElement((QAsnCreateSeviceSplicePlan)((QAsnCreateSeviceSplicePlan)e.nextElement()));
		}
	}



	public void serialize(Encoder enc)
	throws FStruException
	{
		int seqOfNr = enc.serializeSequenceOf();
		// Each element is cast on the way out, so any other type stored in this raw Vector throws
		// ClassCastException during encoding.
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{

			((QAsnCreateSeviceSplicePlan)e.nextElement()).serialize(enc);

		}
		enc.finishedBy(seqOfNr);
	}

  	public void deserialize(Decoder dec)
    throws FStruException
    {
    	int seqOfNr = dec.deserializeSequenceOf();
    	// Decodes elements until finishedBy reports the end of the SEQUENCE OF; an empty encoding
    	// adds nothing, and the new elements are appended after any existing ones.
    	while (!dec.finishedBy(seqOfNr))
    	{

    		QAsnCreateSeviceSplicePlan obj = new QAsnCreateSeviceSplicePlan();
    		obj.deserialize(dec);
    		addElement(obj);

    	}

    }

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{

			// The comma ends the previous element's line, so there is none after the last element.
			// An empty list prints just the header line and then "}".
			if ( !nonePrinted ) os.println(',');
			nonePrinted = false;

			for (int i = 0; i < (indent+2); i++) os.print(' ');
			((QAsnCreateSeviceSplicePlan)e.nextElement()).print(os, indent+2);
			if(!e.hasMoreElements()) os.println();

		}
		for(int i = 0; i < indent; i++) os.print(' ');
		os.print('}');

    }

	public void print(PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
