/*
 * Pairs a user number with a list of AsnSimNode entries and turns them into one SEQUENCE through
 * the FStruct encoder and decoder, and back, in the order user number then list. print gives an
 * indented dump of both.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfDelNode implements FStruct
{
	public AsnMapIfDelNode()
	{
	}

	public AsnMapIfDelNode(AsnMapIfDelNode arg)
	{
		iUserID = arg.iUserID;
		// Builds a new list holding the same AsnSimNode objects as arg, so the node objects
		// themselves are shared.
		oNodeSet = new AsnMapIfDelNodeSeqOf(arg.oNodeSet);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		oNodeSet.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeIntegerAsInt();
		// Reads into the list made by the field initializer, appending to any nodes already
		// present.
		oNodeSet.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapIfDelNode --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oNodeSet = ");
		oNodeSet.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public int iUserID;
	public AsnMapIfDelNodeSeqOf oNodeSet = new AsnMapIfDelNodeSeqOf();
}
