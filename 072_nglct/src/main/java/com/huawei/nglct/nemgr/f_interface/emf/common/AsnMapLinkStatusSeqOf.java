/*
 * Keeps a list of ints that is written and read as an ASN.1 SEQUENCE OF INTEGER through the fstru
 * Encoder and Decoder, and can dump itself as text. serialize opens the sequence, writes each
 * element in list order and closes it with the number it got at the start. deserialize reads
 * integers until the decoder reports that sequence finished. It appends them to whatever the list
 * already holds.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * AsnMapLinkStatusSeqOf, an ASN.1 SEQUENCE OF INTEGER.
 *
 */

@Deprecated
public class AsnMapLinkStatusSeqOf extends TIntArrayList implements FStruct
{

	/**
	 * default constructor.
	 */
	public AsnMapLinkStatusSeqOf()
	{
	}


	/**
	 * copy constructor.
	 */
	public AsnMapLinkStatusSeqOf(AsnMapLinkStatusSeqOf arg)
	{
		// A null argument gives an empty list instead of a failure.
		int j = arg == null ? 0 : arg.size();
		for (int i = 0 ; i < j ; i ++ )
		add(arg.get(i));
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (int i = 0 , j = size() ; i < j ; i ++ )
		{
			enc.serializeInteger(get(i));

		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The list is never cleared, so decoding into a non-empty list keeps the old elements
		// ahead of the new ones.
		while ( ! dec.finishedBy(seq_of_nr) )
		{
			int tmp = dec.deserializeIntegerAsInt();
			add(tmp);
		}
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnMapLinkStatusSeqOf --");
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		for (int i = 0 , j = size() ; i < j ; i ++ )
		{
			// A comma ends every element except the last, and only the last element gets a bare
			// newline; an empty list prints the two header lines followed directly by the indented
			// closing brace.
			if (! nonePrinted)
			os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print(get(i));
			if (i == size()-1)
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}


	public void print(PrintStream os)
	{
		print(os,0);
	}

}
