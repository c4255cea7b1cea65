/*
 * Holds a list of BigInteger identifiers and encodes it as a sequence-of, writing each element as
 * one integer in list order. Decoding reads integers until the decoder's finishedBy reports the
 * end of the sequence, adding each one to the end of the list.
 */
package com.huawei.network.qasn.asnutil;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
	sequence of integer: NE ID List
*/

public class AsnNEIDList extends java.util.Vector implements FStruct
{
	public AsnNEIDList()
	{
		super();
	}

	/**
	 * Sharing element references is enough because BigInteger is immutable.
	 */
	public AsnNEIDList(AsnNEIDList arg)
	{
		super();
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((BigInteger) (BigInteger) e.nextElement());
		}
	}


	public void serialize ( Encoder enc )
		throws FStruException
	{
			int seq_of_nr = 		enc.serializeSequenceOf();	// sequence of (seq_of_nr)
			java.util.Enumeration e = elements();
			while ( e.hasMoreElements() )
			{
				enc.serializeInteger((BigInteger) (BigInteger) e.nextElement());												/* Integer */
			}
				enc.finishedBy( seq_of_nr );
	}

	public void deserialize ( Decoder dec )
		throws FStruException
	{
			int seq_of_nr = 		dec.deserializeSequenceOf();
			while ( !dec.finishedBy(seq_of_nr) )
			{
				BigInteger tmp = 		dec.deserializeInteger();															/* Integer */
 				addElement(tmp);
			}
	}

	/**
	 * Example at indent 0 with elements 5 and 7: the header line, then "  5,", then "  7" followed
	 * by a newline, then '}'. A comma is written only before elements after the first. An empty
	 * list prints the header and '}' alone.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
			int ii;
			boolean nonePrinted = true;
			os.println("{ -- SEQUENCE OF --");
			java.util.Enumeration e = elements();
			while (e.hasMoreElements())
			{
				if (!nonePrinted) os.println(',');
				nonePrinted = false;
				for (ii = 0; ii < indent + 2; ii++) os.print(' ');
				os.print(((BigInteger) (BigInteger) e.nextElement()).toString());															// print Integer 
				if ( !e.hasMoreElements() )
					os.println();
			}
		  for (ii = 0; ii < indent; ii++) os.print(' ');
		  os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
					new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}

}
