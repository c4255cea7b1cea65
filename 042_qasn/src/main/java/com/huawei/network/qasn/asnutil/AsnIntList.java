/*
 * A growable list of BigInteger values that encodes itself as a sequence-of, with one integer per
 * element in list order. It decodes by reading integers until the decoder reports the sequence
 * finished. Storage comes from the Vector it extends, so elements are cast back to BigInteger on
 * each read.
 */
package com.huawei.network.qasn.asnutil;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
	sequence of integer: Integer List
*/

public class AsnIntList extends java.util.Vector implements FStruct
{
	public AsnIntList()
	{
		super();
	}

	/**
	 * Only references are copied, which is enough because BigInteger values are immutable.
	 */
	public AsnIntList(AsnIntList arg)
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
			// Decoded values are appended, so a list that already holds elements keeps them ahead
			// of the new ones. An empty sequence adds nothing.
			while ( !dec.finishedBy(seq_of_nr) )
			{
				BigInteger tmp = 		dec.deserializeInteger();															/* Integer */
 				addElement(tmp);
			}
	}

	public void print(java.io.PrintStream os, int indent)
	{
			int ii;
			boolean nonePrinted = true;
			os.println("{ -- SEQUENCE OF --");
			java.util.Enumeration e = elements();
			while (e.hasMoreElements())
			{
				// A comma goes only before elements after the first, and a newline only after the
				// last one. An empty list therefore prints the header and the brace alone.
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
