/*
 * Holds QAsnSeviceSpliceGroup records in a raw Vector and encodes them as one SEQUENCE OF, passing
 * each element to its own serialize and deserialize. print and toString render the elements as a
 * comma-separated block of text.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSeviceSpliceGroupList
	extends Vector
	implements FStruct

{

	public QAsnSeviceSpliceGroupList(){}


	//copy the values of the referenced argument
    //into this object
	public QAsnSeviceSpliceGroupList(QAsnSeviceSpliceGroupList arg)
	{
		// The elements are added by reference, so both lists point at the same
		// QAsnSeviceSpliceGroup objects.
		for (Enumeration e= arg.elements(); e.hasMoreElements(); )
		{
			this.addElement((QAsnSeviceSpliceGroup)((QAsnSeviceSpliceGroup)e.nextElement()));
		}
	}



	public void serialize(Encoder enc)
	throws FStruException
	{
		int seqOfNr = enc.serializeSequenceOf();
		// The cast means a non-group element stored in this raw Vector throws ClassCastException
		// during encoding.
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{

			((QAsnSeviceSpliceGroup)e.nextElement()).serialize(enc);

		}
		enc.finishedBy(seqOfNr);
	}

  	public void deserialize(Decoder dec)
    throws FStruException
    {
    	int seqOfNr = dec.deserializeSequenceOf();
    	// Keeps decoding groups until finishedBy signals the end of the SEQUENCE OF, appending
    	// each after any elements already present.
    	while (!dec.finishedBy(seqOfNr))
    	{

    		QAsnSeviceSpliceGroup obj = new QAsnSeviceSpliceGroup();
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

			// The comma closes the previous element's line, so the last element is followed by a
			// newline instead. An empty list prints only the header line and "}".
			if ( !nonePrinted ) os.println(',');
			nonePrinted = false;

			for (int i = 0; i < (indent+2); i++) os.print(' ');
			((QAsnSeviceSpliceGroup)e.nextElement()).print(os, indent+2);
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
