/*
 * Holds an ordered list of AsnSingleNEOperRst entries and moves it to and from an encoder or
 * decoder as a sequence-of, in list order. serialize and deserialize bracket the elements between
 * a marker taken at the start and passed to finishedBy at the end, and each element writes or
 * reads its own fields inside that span. print writes an indented text dump, nesting each
 * element's own print two columns deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSingleNEOperRstList extends Vector implements FStruct
{
	public AsnSingleNEOperRstList ()
	{
	}
	
	/**
	 * Adds the source's element objects themselves, so both lists refer to the same
	 * AsnSingleNEOperRst instances.
	 */
	public AsnSingleNEOperRstList (AsnSingleNEOperRstList source)
	{
		for (Enumeration e = source.elements (); e.hasMoreElements ();)
			addElement ((AsnSingleNEOperRst)e.nextElement ());
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();
		
		for (Enumeration e = elements (); e.hasMoreElements ();)
			((AsnSingleNEOperRst)e.nextElement ()).serialize (enc);
			
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr;
		
		// Reads elements until finishedBy reports the end of the span opened by
		// deserializeSequenceOf; decoded entries are appended after any already in the list.
		for (seq_of_nr = dec.deserializeSequenceOf (); ! dec.finishedBy (seq_of_nr);)
		{
			AsnSingleNEOperRst tmp = new AsnSingleNEOperRst ();
			
			tmp.deserialize (dec);
			addElement (tmp);
		}
	}

	public void print (PrintStream os, int indent)
	{
		boolean none_printed = true;
		
		os.println ("-- asn file name: AsnSingleNEOperRstList --");
		os.println ("{ -- SEQUENCE OF --");
		for (Enumeration e = elements (); e.hasMoreElements ();)
		{
			// A comma ends every element's line except the last, which instead gets the newline
			// below so the closing brace starts its own line.
			if (! none_printed)
				os.println (',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print (' ');
			((AsnSingleNEOperRst)e.nextElement ()).print (os, indent + 2);
			if (! e.hasMoreElements ())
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
