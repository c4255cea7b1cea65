/*
 * Forms a request made of a user ID and an AsnNEIDList, encoded as a SEQUENCE with the integer
 * first and the list second. deserialize reads them back in that order into the existing neidList.
 * print shows each member on its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCheckNEDataReq implements FStruct
{
	public int userID;
	/**
	 * Created empty, so deserialize can fill it in place and print can call it straight away.
	 */
	public AsnNEIDList neidList = new AsnNEIDList();

	public AsnCheckNEDataReq()
	{
	}

	/**
	 * Rebuilds neidList through AsnNEIDList's copy constructor instead of sharing arg's list.
	 */
	public AsnCheckNEDataReq(AsnCheckNEDataReq arg)
	{
		userID = arg.userID;
		neidList = new AsnNEIDList(arg.neidList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		//sequence member userID
		enc.serializeInteger(userID);
		//sequence member neidList
		neidList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		//sequence member userID
		userID = (int)dec.deserializeIntegerAsInt();
		//sequence member neidList
		neidList.deserialize(dec);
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
		//sequence member neidList
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("neidList = ");
		neidList.print(os,indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) { print(os,0); }
}
