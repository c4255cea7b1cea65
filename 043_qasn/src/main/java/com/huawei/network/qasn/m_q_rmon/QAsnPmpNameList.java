/*
 * Holds a list of raw byte arrays and encodes it as a SEQUENCE OF octet strings. serialize writes
 * each array with serializeOctetString inside one sequence-of frame. deserialize appends each
 * decoded array until the decoder reports the frame finished, and print shows each entry through
 * FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPmpNameList extends Vector implements FStruct 
{
	public QAsnPmpNameList()
	{
	}
	
	/**
	 * The byte arrays themselves are not copied, so writing into an array changes it in both
	 * lists. A non-byte[] element makes the cast throw ClassCastException.
	 */
	public QAsnPmpNameList(QAsnPmpNameList arg)
	{
		for (Enumeration e=arg.elements();
			 e.hasMoreElements(); )
		{
			this.addElement((byte[]) ((byte[]) e.nextElement()));
		}
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e=this.elements();
			 e.hasMoreElements(); )
		{
			enc.serializeOctetString((byte[]) e.nextElement());
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr))
		{
			// Each decoded array is stored as the decoder returns it, without copying.
			byte[] tmp = dec.deserializeOctetString();
			this.addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e=this.elements();
			 e.hasMoreElements(); )
		{
			if (! nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii< indent + 2; ii++) os.print(' ');
			os.print(FStruFormat.convertToString((byte[]) e.nextElement()));
			if (! e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii< indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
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
