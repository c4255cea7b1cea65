/*
 * Stores slot IDs as primitive ints in a trove int list and encodes them as a sequence-of integers
 * in list order. deserialize reads each integer as an int and appends it, and print lists the
 * values one per line, indented two columns past the closing brace.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSlotIDList extends TIntArrayList implements FStruct
{
	public AsnSlotIDList ()
	{
	}
	
	public AsnSlotIDList (AsnSlotIDList source)
	{
		// j holds the source size, fixed before the loop starts.
		for (int j = source.size (), i = 0; i < j; i++)
			this.add (source.get (i));
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();
		
		for (int j = this.size (), i = 0; i < j; i++)
			enc.serializeInteger (this.get (i));
			
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr;
		
		for (seq_of_nr = dec.deserializeSequenceOf (); ! dec.finishedBy (seq_of_nr);)
		{
			// Each element is read as an int to match the primitive storage, then appended after
			// any IDs already present.
			int tmp = dec.deserializeIntegerAsInt ();
			
			this.add (tmp);
		}
	}

	public void print (PrintStream os, int indent)
	{
		boolean none_printed = true;
		
		os.println ("-- asn file name: AsnSlotIDList --");
		os.println ("{ -- SEQUENCE OF --");
		for (int j = this.size (), i = 0; i < j; i++)
		{
			if (! none_printed)
				os.println (',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print (' ');
			os.print (this.get (i));
			// Ends the last value's line so the brace starts a fresh line; for an empty list the
			// loop doesn't run and the brace follows the header directly.
			if (i == this.size () - 1)
				os.println ();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		this.print (os, 0);
	}
}
