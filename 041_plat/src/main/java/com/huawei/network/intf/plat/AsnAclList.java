/*
 * Holds a list of byte arrays and converts it to and from an encoded sequence-of, writing and
 * reading each element as one octet string in list order. Being a Vector, it is filled and
 * enumerated through the Vector methods, and print and toString give an indented text form of it.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class AsnAclList extends Vector implements FStruct
{
	public AsnAclList(){}

	/**
	 * Adds arg's arrays by reference, so byte changes made through one list show in the other.
	 */
	public AsnAclList(AsnAclList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement(((byte[])e.nextElement()));
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			enc.serializeOctetString(((byte[])e.nextElement()));
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded arrays are appended after any elements the list already holds.
		while (! dec.finishedBy(seq_of_nr)) {
			byte[] tmp;

			tmp = dec.deserializeOctetString();
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent)
	{
		boolean none_printed = true;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();

		// Two elements a and b at indent 0 print as '{ -- SEQUENCE OF --', '  a,', '  b' and '}'
		// on four lines; an empty list prints the header line and then '}'.
		while (e.hasMoreElements()) {
			if (! none_printed)
				os.println(',');
			none_printed = false;
			{ for (int ii=0; ii<indent+2; ii++) os.print(' ');

			os.print(FStruFormat.convertToString(((byte[])e.nextElement())));}
			if (! e.hasMoreElements())
				os.println();
		}

		{ for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');}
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
