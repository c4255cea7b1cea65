/*
 * Holds a list of primitive ints based on GNU Trove's TIntArrayList and encodes it as a SEQUENCE
 * OF INTEGER in index order. deserialize keeps reading integers until the decoder reports the
 * sequence finished, appending each one to the existing contents. print lists the values one per
 * line, comma-separated, inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCPObjInfoSeqOf extends TIntArrayList implements FStruct
{
	public AsnCPObjInfoSeqOf()
	{
	}

	public AsnCPObjInfoSeqOf(AsnCPObjInfoSeqOf arg)
	{
		int j = arg.size();

		for(int i=0;i < j;++i)
			add(arg.get(i));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		int j = size();

		for(int i=0;i < j;++i)
			enc.serializeInteger(get(i));

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		while(!dec.finishedBy(seq_of_nr))
		{
			int tmp = (int)dec.deserializeIntegerAsInt();

			add(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
      
      os.println("-- asn file name: AsnCPObjInfoSeqOf --");
      

		os.println("{ -- SEQUENCE OF --");

		int j = size();
		for(int i=0;i < j;++i)
		{
			if (!nonePrinted) os.println(',');

			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');

			os.print(get(i));
			// Ends the last value's line. With indent 0 and values 3 and 7, the output is "{ --
			// SEQUENCE OF --", "  3,", "  7", "}".
			if (i == size() - 1) os.println();
		}

		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) { print(os,0); }
}
