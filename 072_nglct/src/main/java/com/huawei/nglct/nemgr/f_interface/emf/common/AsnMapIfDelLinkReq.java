/*
 * Carries a user number, an ASNSTRINGS link set and two optional integers, and turns them into one
 * SEQUENCE through the FStruct encoder and decoder, and back. The optional integers use -1 to mean
 * absent. serialize skips any of them that holds -1. deserialize reads one only when the decoder
 * finds its implicit tag next, and otherwise leaves the field's current value.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfDelLinkReq implements FStruct
{
	public AsnMapIfDelLinkReq()
	{
	}

	public AsnMapIfDelLinkReq(AsnMapIfDelLinkReq arg)
	{
		iUserID = arg.iUserID;
		oLinkSet = new ASNSTRINGS(arg.oLinkSet);
		iViewID = arg.iViewID;
		iMode = arg.iMode;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		oLinkSet.serialize(enc);
		if (iViewID != -1)
		{
			// Writes iViewID under the implicit tag built from (2, 0). deserialize checks for that
			// same tag to know whether to read it.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(iViewID);
		}
		if (iMode != -1)
		{
			// Uses a tag distinct from iViewID's, so the decoder can tell which optional field is
			// present when only one is sent.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(iMode);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeIntegerAsInt();
		oLinkSet.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			iViewID = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			iMode = dec.deserializeIntegerAsInt();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapIfDelLinkReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oLinkSet = ");
		oLinkSet.print(os, indent + 2);
		os.println(',');
		if (iViewID != -1)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("iViewID = ");
			os.print(iViewID);
		}
		os.println(',');
		if (iMode != -1)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("iMode = ");
			os.print(iMode);
		}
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
	public ASNSTRINGS oLinkSet = new ASNSTRINGS();
	/**
	 * Set to -1 to leave the field out of the encoding. A real value of -1 therefore cannot be
	 * sent.
	 */
	public int iViewID = -1;
	public int iMode = -1;
}
