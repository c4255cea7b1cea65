/*
 * A list of AsnLineResult records encoded as a sequence-of, where each element encodes and decodes
 * itself through its own methods, in list order. Decoding creates a fresh AsnLineResult for each
 * element and stops when the decoder reports the sequence finished. print nests each element's
 * block at indent plus 2.
 */
package com.huawei.network.qasn.asnutil;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
	sequence of AsnLineResult: Line result List
*/

public class AsnLineResultList extends java.util.Vector implements FStruct
{
	public AsnLineResultList()
	{
		super();
	}

	/**
	 * Only element references are copied, so the new list and arg share the same AsnLineResult
	 * objects.
	 */
	public AsnLineResultList(AsnLineResultList arg)
	{
		super();
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((AsnLineResult) (AsnLineResult) e.nextElement());
		}
	}


	public void serialize ( Encoder enc )
		throws FStruException
	{
			int seq_of_nr = 		enc.serializeSequenceOf();	// sequence of (seq_of_nr)
			java.util.Enumeration e = elements();
			while ( e.hasMoreElements() )
			{
				((AsnLineResult) (AsnLineResult) e.nextElement()).serialize( enc );
			}
				enc.finishedBy( seq_of_nr );
	}

	public void deserialize ( Decoder dec )
		throws FStruException
	{
			int seq_of_nr = 		dec.deserializeSequenceOf();
			// Elements are appended, so any existing contents stay ahead of the decoded ones. A
			// new instance for each pass keeps the elements from sharing state.
			while ( !dec.finishedBy(seq_of_nr) )
			{
			  	AsnLineResult tmp = new AsnLineResult();
				tmp.deserialize( dec );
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
				if (!nonePrinted) os.println(',');
				nonePrinted = false;
				for (ii = 0; ii < indent + 2; ii++) os.print(' ');
				((AsnLineResult) (AsnLineResult) e.nextElement()).print(os, indent+2);															/* AsnLineResult */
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
