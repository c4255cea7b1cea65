/*
 * Represents a response with loginUserID, result and an optional list of UserInfo entries, and
 * moves it into and out of the encoded form. serialize writes the two integers, then writes the
 * list only when it is non-null. deserialize reads in the same order and builds the list only when
 * isNextOptional returns false for its tag. print follows the same field order and hands the list
 * to its own print.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetUserRsp implements FStruct
{
	public int loginUserID;

	public int result;

	/**
	 * Optional
	 */
	public GetUserRspSeqOf userInfoList = null;

	public GetUserRsp()
	{
	}

	/**
	 * A null list stays null; otherwise it is rebuilt through GetUserRspSeqOf's copy constructor.
	 */
	public GetUserRsp(GetUserRsp arg)
	{
		loginUserID = arg.loginUserID;
		result = arg.result;
		userInfoList = arg.userInfoList == null ? null : new GetUserRspSeqOf(arg.userInfoList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(loginUserID);
		enc.serializeInteger(result);
		if (userInfoList != null)
		{
			// deserialize tests and sets the same (2, 0) tag, so both sides must change together.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			userInfoList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		loginUserID = dec.deserializeIntegerAsInt();
		result = dec.deserializeIntegerAsInt();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			userInfoList = new GetUserRspSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			userInfoList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("-- asn file name: GetUserRsp --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("loginUserID = ");
		os.print(loginUserID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		os.print(result);
		os.println(',');
		if (userInfoList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("userInfoList = ");
			userInfoList.print(os, indent + 2);
		}
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
