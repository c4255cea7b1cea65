/*
 * Pairs one slot ID with its list of port IDs and encodes them as a two-field sequence: the slot
 * ID first, then the nested port list, which writes or reads its own sequence-of inside this one.
 * deserialize must read the fields in the same order serialize writes them.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSlotPorts implements FStruct
{
	public int			slotID;
	/**
	 * Starts as an empty list so deserialize can append decoded ports into it without creating one
	 * first.
	 */
	public AsnPortIDList portIDList = new AsnPortIDList ();
	
	public AsnSlotPorts ()
	{
	}
	
	public AsnSlotPorts (AsnSlotPorts source)
	{
		slotID = source.slotID;
		// Builds a new port list through its copy constructor rather than sharing the source's
		// list object.
		portIDList = new AsnPortIDList (source.portIDList);
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence ();
		
		enc.serializeInteger (slotID);
		portIDList.serialize (enc);
		
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		
		slotID = dec.deserializeIntegerAsInt ();
		portIDList.deserialize (dec);
		
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent)
	{
		os.println ("-- asn file name: AsnSlotPorts --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("slotID = ");
		os.print (slotID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("portIDList = ");
		// The nested list prints at indent + 2 so its entries and brace line up under this field.
		portIDList.print (os, indent + 2);
		os.println ();
		for (int ii = 0; ii < indent; ii++)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		this.print (os, 0);
	}
}
