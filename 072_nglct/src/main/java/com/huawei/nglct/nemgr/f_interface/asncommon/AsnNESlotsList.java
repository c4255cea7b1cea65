/*
 * Raw Vector of AsnNESlots that encodes itself as a SEQUENCE OF and prints an indented text form.
 * serialize and print cast each element to AsnNESlots, so an element of any other type added
 * through the inherited Vector methods throws ClassCastException there.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlots;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Holds AsnNESlots elements in order, and encodes them as a SEQUENCE OF.
 */
@Deprecated
public class AsnNESlotsList extends Vector implements FStruct
{
	public AsnNESlotsList ()
	{
	}

	/**
	 * Adds the same element references as source, so both lists share the AsnNESlots objects.
	 */
	public AsnNESlotsList (AsnNESlotsList source)
	{
		for (Enumeration e = source.elements (); e.hasMoreElements ();)
			addElement ((AsnNESlots)e.nextElement ());
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();

		for (Enumeration e = elements (); e.hasMoreElements ();)
			((AsnNESlots)e.nextElement ()).serialize (enc);

		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr;

		// Decodes elements until finishedBy reports the sequence closed, appending each one;
		// existing elements are kept, so decoding into a non-empty list yields the old elements
		// followed by the new.
		for (seq_of_nr = dec.deserializeSequenceOf (); ! dec.finishedBy (seq_of_nr);)
		{
			AsnNESlots tmp = new AsnNESlots ();

			tmp.deserialize (dec);
			addElement (tmp);
		}
	}

	public void print (PrintStream os, int indent)
	{
		boolean none_printed = true;

		os.println ("{ -- SEQUENCE OF --");
		for (Enumeration e = elements (); e.hasMoreElements ();)
		{
			if (! none_printed)
				os.println (',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print (' ');
			((AsnNESlots)e.nextElement ()).print (os, indent + 2);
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
