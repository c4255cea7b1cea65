/*
 * Holds QAsnPerfabPair elements in a raw Vector and encodes them as one SEQUENCE OF, delegating
 * each element to its own serialize and deserialize. print and toString render the elements as a
 * comma-separated text block.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPerfabPairList
	extends Vector
	implements FStruct

{

	public QAsnPerfabPairList(){}


	//copy the values of the referenced argument
    //into this object
	public QAsnPerfabPairList(QAsnPerfabPairList arg)
	{
		// The elements are added by reference, so the new list shares the same QAsnPerfabPair
		// objects with arg.
		for (Enumeration e= arg.elements(); e.hasMoreElements(); )
		{
			this.addElement((QAsnPerfabPair)((QAsnPerfabPair)e.nextElement()));
		}
	}



	public void serialize(Encoder enc)
	throws FStruException
	{
		int seqOfNr = enc.serializeSequenceOf();
		// The cast means any other type in this raw Vector throws ClassCastException while
		// encoding.
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{

			((QAsnPerfabPair)e.nextElement()).serialize(enc);

		}
		enc.finishedBy(seqOfNr);
	}

  	public void deserialize(Decoder dec)
    throws FStruException
    {
    	int seqOfNr = dec.deserializeSequenceOf();
    	// Reads elements until finishedBy reports the end of the SEQUENCE OF, appending them after
    	// whatever the list already holds.
    	while (!dec.finishedBy(seqOfNr))
    	{

    		QAsnPerfabPair obj = new QAsnPerfabPair();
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

			// The first element gets no leading comma. With two elements the output is the header,
			// then element one followed by a comma, then element two, then "}".
			if ( !nonePrinted ) os.println(',');
			nonePrinted = false;

			for (int i = 0; i < (indent+2); i++) os.print(' ');
			((QAsnPerfabPair)e.nextElement()).print(os, indent+2);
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
