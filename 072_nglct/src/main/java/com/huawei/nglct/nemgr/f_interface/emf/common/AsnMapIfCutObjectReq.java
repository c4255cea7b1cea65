/*
 * Carries a user number, a parent submap byte string, a list of byte-string submap identifiers and
 * a list of AsnNodeIDTab entries, and turns them into one SEQUENCE through the FStruct encoder and
 * decoder, and back. serialize and deserialize walk the four fields in the same fixed order, so
 * that order must stay matched in both. The two list fields hand their encoding to their own
 * SEQUENCE OF classes. print dumps the same fields with indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMapIfCutObjectReq implements FStruct
{
	public AsnMapIfCutObjectReq()
	{
	}

	public AsnMapIfCutObjectReq(AsnMapIfCutObjectReq arg)
	{
		iUserID = arg.iUserID;
		// Copies the parent submap bytes into a new array, so the copy owns its own bytes.
		// arg.strParentSubmapID must not be null here.
		strParentSubmapID = new byte[arg.strParentSubmapID.length];
		System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0,
		        arg.strParentSubmapID.length);
		strSubmapIDSet = new AsnMapIfCutObjectReqSeqOf(arg.strSubmapIDSet);
		oNodeIDTabSet = new AsnMapIfCutObjectReqSeqOf1(arg.oNodeIDTabSet);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeOctetString(strParentSubmapID);
		strSubmapIDSet.serialize(enc);
		oNodeIDTabSet.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeIntegerAsInt();
		strParentSubmapID = dec.deserializeOctetString();
		// Reads into the list objects made by the field initializers, so entries are appended to
		// any already present.
		strSubmapIDSet.deserialize(dec);
		oNodeIDTabSet.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapIfCutObjectReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strParentSubmapID = ");
		try
		{
			(new FormatedOutputStream(os)).write(strParentSubmapID);
		}
		catch (IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strSubmapIDSet = ");
		strSubmapIDSet.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oNodeIDTabSet = ");
		oNodeIDTabSet.print(os, indent + 2);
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
	/**
	 * Has no initializer, so it stays null until it is assigned or deserialized. The copy
	 * constructor needs it to be non-null.
	 */
	public byte[] strParentSubmapID;
	public AsnMapIfCutObjectReqSeqOf strSubmapIDSet = new AsnMapIfCutObjectReqSeqOf();
	public AsnMapIfCutObjectReqSeqOf1 oNodeIDTabSet = new AsnMapIfCutObjectReqSeqOf1();
}
