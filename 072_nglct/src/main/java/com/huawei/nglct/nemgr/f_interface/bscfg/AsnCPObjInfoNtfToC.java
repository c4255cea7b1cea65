/*
 * Carries a notification made of four integer fields and a nested AsnCPObjInfoList, encoded as one
 * SEQUENCE. serialize and deserialize walk the members in the same fixed order: userID, neID,
 * slotID, ntfType, info. The two methods must be changed together, or decoding misreads the
 * stream. print writes one "name = value" line per member inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Objects;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCPObjInfoNtfToC implements FStruct
{
	public int userID;
	public int neID;
	public int slotID;
	public int ntfType;
	/**
	 * Starts as an empty list, so deserialize and print can call it without first assigning it.
	 */
	public AsnCPObjInfoList info = new AsnCPObjInfoList();

	public AsnCPObjInfoNtfToC()
	{
	}

	/**
	 * Copies the four integers and builds a new list from arg.info; the list is new, but its
	 * elements are the same objects as in arg.
	 */
	public AsnCPObjInfoNtfToC(AsnCPObjInfoNtfToC arg)
	{
		userID = arg.userID;
		neID = arg.neID;
		slotID = arg.slotID;
		ntfType = arg.ntfType;
		info = new AsnCPObjInfoList(arg.info);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		//sequence member userID
		enc.serializeInteger(userID);
		//sequence member neID
		enc.serializeInteger(neID);
		//sequence member slotID
		enc.serializeInteger(slotID);
		//sequence member ntfType
		enc.serializeInteger(ntfType);
		//sequence member info
		if (!Objects.isNull(info))
			info.serialize(enc);
		// The info member is written only when it is non-null; when it is null, the sequence
		// closes straight after ntfType.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		//sequence member userID
		userID = (int)dec.deserializeIntegerAsInt();
		//sequence member neID
		neID = (int)dec.deserializeIntegerAsInt();
		//sequence member slotID
		slotID = (int)dec.deserializeIntegerAsInt();
		//sequence member ntfType
		ntfType = (int)dec.deserializeIntegerAsInt();
		//sequence member info
		info.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		//sequence member userID
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		//sequence member neID
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		//sequence member slotID
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');
		//sequence member ntfType
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("ntfType = ");
		os.print(ntfType);
		os.println(',');
		//sequence member info
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("info = ");
		info.print(os,indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) { print(os,0); }
}
