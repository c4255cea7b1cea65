/*
 * Carries a task manager ID, a command code and a raw byte payload, encoded as a three-field
 * sequence in that order, with the payload as an octet string. deserialize reads the fields back
 * in the same order. print shows the two integers and the payload bytes, writing a placeholder if
 * the bytes can't be written.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnTestCmdReq implements FStruct
{
	public int		taskmgrID;
	public int		cmdCode;
	public byte[]	asnReq;
	
	public AsnTestCmdReq ()
	{
	}
	
	public AsnTestCmdReq (AsnTestCmdReq source)
	{
		taskmgrID = source.taskmgrID;
		cmdCode = source.cmdCode;
		// The payload gets a new array so later changes to the source's bytes don't reach this
		// copy; the source's asnReq must be set.
		asnReq = new byte[source.asnReq.length];
		System.arraycopy (source.asnReq, 0, this.asnReq, 0, source.asnReq.length);
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence ();
		
		enc.serializeInteger (taskmgrID);
		enc.serializeInteger (cmdCode);
		// Written with no presence check, so asnReq must be set before serialize.
		enc.serializeOctetString (asnReq);
		
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		
		// Fields are read in the exact order serialize writes them; reordering either side breaks
		// the round trip.
		taskmgrID = dec.deserializeIntegerAsInt ();
		cmdCode = dec.deserializeIntegerAsInt ();
		asnReq = dec.deserializeOctetString ();
		
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent)
	{
		os.println ("-- asn file name: AsnTestCmdReq --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("taskmgrID = ");
		os.print (taskmgrID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("cmdCode = ");
		os.print (cmdCode);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("asnReq = ");
		try {
			(new FormatedOutputStream (os)).write (asnReq);
		} catch (IOException ex) {
			os.print ("( unprintable OCTET STRING value )");
		}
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
