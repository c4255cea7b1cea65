/*
 * Carries a user number, two integer flags and a list of byte-string submap identifiers, and turns
 * them into one SEQUENCE through the FStruct encoder and decoder, and back. deserialize reads the
 * three integers and the list in the same order that serialize writes them, so the two methods
 * must change together. print writes an indented dump of all four fields.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfDelSubmapReq implements FStruct
{
	public AsnMapIfDelSubmapReq()
	{
	}

	public AsnMapIfDelSubmapReq(AsnMapIfDelSubmapReq arg)
	{
		iUserID = arg.iUserID;
		iMapFlag = arg.iMapFlag;
		iDelFlag = arg.iDelFlag;
		// The new list holds the same byte arrays as arg, not copies of them.
		oSubmapSet = new AsnMapIfDelSubmapReqSeqOf(arg.oSubmapSet);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeInteger(iMapFlag);
		enc.serializeInteger(iDelFlag);
		oSubmapSet.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeIntegerAsInt();
		iMapFlag = dec.deserializeIntegerAsInt();
		iDelFlag = dec.deserializeIntegerAsInt();
		// Appends entries to the list that oSubmapSet already holds.
		oSubmapSet.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapIfDelSubmapReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iMapFlag = ");
		os.print(iMapFlag);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iDelFlag = ");
		os.print(iDelFlag);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oSubmapSet = ");
		oSubmapSet.print(os, indent + 2);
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
	public int iMapFlag;
	public int iDelFlag;
	/**
	 * Starts as an empty list, so serialize writes an empty SEQUENCE OF when no submaps have been
	 * added.
	 */
	public AsnMapIfDelSubmapReqSeqOf oSubmapSet = new AsnMapIfDelSubmapReqSeqOf();
}
