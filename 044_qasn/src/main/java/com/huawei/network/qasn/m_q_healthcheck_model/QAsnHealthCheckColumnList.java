/*
 * Holds a list of raw byte arrays and converts it to and from an encoded sequence-of. Serializing
 * writes each element as an octet string in list order. Deserializing reads them back until the
 * decoder reports that the sequence is finished. The print methods render the list as indented
 * text, and toString captures that text through an in-memory stream.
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
import net.quarania.util.FStruFormat;

public class QAsnHealthCheckColumnList extends Vector
implements FStruct
{
	public QAsnHealthCheckColumnList()
 	{
 	}

 	public QAsnHealthCheckColumnList(QAsnHealthCheckColumnList arg)
 	{
 		// Only element references are copied, not the byte arrays, so the new list and arg share
 		// each array.
 		Enumeration e = arg.elements();
 		while (e.hasMoreElements())
 		    addElement(((byte[])e.nextElement()));
 	}

	public void serialize(Encoder enc)
	throws FStruException
   	{
   		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		    enc.serializeOctetString(((byte[])e.nextElement()));
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the end for the number that deserializeSequenceOf
		// returned, so an empty sequence adds nothing. New elements are appended after any the
		// list already holds.
		while (!dec.finishedBy(seq_of_nr))
			{
				byte[] tmp = dec.deserializeOctetString();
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
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print(FStruFormat.convertToString(((byte[])e.nextElement())));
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
