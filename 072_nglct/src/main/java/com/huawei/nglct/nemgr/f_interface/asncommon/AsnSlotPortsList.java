/*
 * Holds an ordered list of AsnSlotPorts entries and encodes it as a sequence-of, with each entry
 * serializing its own slot ID and port list inside the outer span. deserialize creates a fresh
 * AsnSlotPorts per element and appends it until the decoder reports the span finished. print dumps
 * every entry two columns deeper, comma-separated.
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
public class AsnSlotPortsList extends Vector implements FStruct
{
	public AsnSlotPortsList ()
	{
	}
	
	/**
	 * Adds the source's AsnSlotPorts objects themselves, so both lists refer to the same entries
	 * and their port lists.
	 */
	public AsnSlotPortsList (AsnSlotPortsList source)
	{
		for (Enumeration e = source.elements (); e.hasMoreElements ();)
			addElement ((AsnSlotPorts)e.nextElement ());
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();
		
		for (Enumeration e = elements (); e.hasMoreElements ();)
			((AsnSlotPorts)e.nextElement ()).serialize (enc);
			
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr;
		
		// The marker from deserializeSequenceOf bounds the loop: finishedBy is checked before each
		// element, so an empty sequence adds nothing.
		for (seq_of_nr = dec.deserializeSequenceOf (); ! dec.finishedBy (seq_of_nr);)
		{
			AsnSlotPorts tmp = new AsnSlotPorts ();
			
			tmp.deserialize (dec);
			addElement (tmp);
		}
	}

	public void print (PrintStream os, int indent)
	{
		boolean none_printed = true;
		
		os.println ("-- asn file name: AsnSlotPortsList --");
		os.println ("{ -- SEQUENCE OF --");
		for (Enumeration e = elements (); e.hasMoreElements ();)
		{
			if (! none_printed)
				os.println (',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print (' ');
			((AsnSlotPorts)e.nextElement ()).print (os, indent + 2);
			// Only the last entry is followed by a newline; earlier ones get the comma printed at
			// the top of the next pass.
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
