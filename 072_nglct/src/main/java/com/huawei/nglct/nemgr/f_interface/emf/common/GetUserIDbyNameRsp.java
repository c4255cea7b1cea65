/*
 * Holds a response of two integers, result and userID, turns it into and out of the encoded form
 * through Encoder and Decoder, and prints it for reading. serialize and deserialize both open a
 * sequence, handle result before userID and close it with finishedBy, so the two orders must
 * change together.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetUserIDbyNameRsp implements FStruct
{
	public int result;

	public int userID;

	public GetUserIDbyNameRsp()
	{
	}

	/**
	 * Both fields are ints, so the copy shares no state with arg.
	 */
	public GetUserIDbyNameRsp(GetUserIDbyNameRsp arg)
	{
		result = arg.result;
		userID = arg.userID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		enc.serializeInteger(userID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		userID = dec.deserializeIntegerAsInt();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("-- asn file name: GetUserIDbyNameRsp --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		os.print(result);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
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
