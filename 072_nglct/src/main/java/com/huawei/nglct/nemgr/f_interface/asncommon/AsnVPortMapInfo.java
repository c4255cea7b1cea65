/*
 * Holds three arbitrary-size integers, a physical port ID, a bound object and a time slot, and
 * encodes them as a three-integer sequence in that order. BigInteger keeps decoded values outside
 * int range intact. Unlike most types here, print writes no "asn file name" header line before the
 * opening brace.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnVPortMapInfo implements FStruct 
{
	public BigInteger phyPortID;
	public BigInteger bindObj;
	public BigInteger timeSlot;
	
	public AsnVPortMapInfo ()
	{
	}
	
	public AsnVPortMapInfo (AsnVPortMapInfo source)
	{
		// BigInteger is immutable, so sharing the three references still leaves the copy
		// independent of later changes to the source's fields.
		phyPortID = source.phyPortID;
		bindObj = source.bindObj;
		timeSlot = source.timeSlot;
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence ();
		
		// All three fields are written with no null check; a new instance leaves them null, so
		// each must be set before serialize.
		enc.serializeInteger (phyPortID);
		enc.serializeInteger (bindObj);
		enc.serializeInteger (timeSlot);
		
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		
		phyPortID = dec.deserializeInteger ();
		bindObj = dec.deserializeInteger ();
		timeSlot = dec.deserializeInteger ();
		
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent)
	{
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("phyPortID = ");
		os.print (phyPortID.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("bindObj = ");
		os.print (bindObj.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("timeSlot = ");
		os.print (timeSlot.toString ());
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
