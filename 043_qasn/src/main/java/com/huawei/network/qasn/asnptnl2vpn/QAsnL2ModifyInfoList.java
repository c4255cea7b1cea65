/*
 * Stores QAsnL2ModifyInfo records in a Vector and encodes them as a SEQUENCE OF, each element
 * writing its own SEQUENCE in list order. Decoding appends a new record for each encoded element
 * until the decoder reports that the SEQUENCE OF is finished. print wraps the element dumps in
 * braces and separates them with commas.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2ModifyInfoList extends Vector implements FStruct
{
	public QAsnL2ModifyInfoList()
	{
		super();
	}
	/**
	 * Adds the same element objects that arg holds, so both lists share their records; any element
	 * that is not a QAsnL2ModifyInfo makes the cast throw ClassCastException.
	 */
	public QAsnL2ModifyInfoList(QAsnL2ModifyInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) addElement((QAsnL2ModifyInfo)e.nextElement());
	}
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) ((QAsnL2ModifyInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing; decoded
		// records are appended after any elements already in the list.
		while (dec.finishedBy(seq_of_nr) == false)
		{
			QAsnL2ModifyInfo tmp = new QAsnL2ModifyInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * Elements are separated by ",\n", and only the last one is followed by a bare newline. An
	 * empty list prints the header line and then the closing brace at indent spaces.
	 */
	public void print( PrintStream os, int indent )
	{
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (nonePrinted == false)
			{
				os.println(',');
			}
			else nonePrinted = false;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			((QAsnL2ModifyInfo)e.nextElement()).print(os, indent+2);
			if (e.hasMoreElements() == false) os.println();
		}
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os )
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
