/*
 * Holds a list of byte arrays in a Vector. serialize writes each array as an OCTET STRING inside
 * one SEQUENCE OF, and deserialize reads them back the same way. print dumps each array through
 * FormatedOutputStream at the given indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMapIfCutObjectReqSeqOf extends Vector implements FStruct
{
	public AsnMapIfCutObjectReqSeqOf()
	{
	}

	/**
	 * Adds the same array references that arg holds, so a change to the bytes in one list shows in
	 * the other.
	 */
	public AsnMapIfCutObjectReqSeqOf(AsnMapIfCutObjectReqSeqOf arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement(((byte[])e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			enc.serializeOctetString(((byte[])e.nextElement()));
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			byte[] tmp = dec.deserializeOctetString();
			addElement(tmp);
		}
	}

	/**
	 * Writes a comma and newline before every element except the first, and a newline after the
	 * last. With two elements at indent 0, the output is the two header lines, then each element
	 * indented by two spaces with a comma after the first, then a closing brace with no trailing
	 * newline.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapIfCutObjectReqSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			try
			{
				(new FormatedOutputStream(os)).write(((byte[])e
				        .nextElement()));
			}
			catch (IOException ex)
			{
				os.print("( unprintable OCTET STRING value )");
			}
			if (!e.hasMoreElements())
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

}
