/*
 * Carries userID, neID, a list of cross-connection groups, a bind value and an optional integer
 * flag, encoded as one sequence in field order. Only mutexFlag is optional, and it is tagged (2,
 * 0) on both the encode and decode sides. bind is held as a BigInteger and passed through
 * unchanged, so unlike the int fields it is not cut down to 32 bits.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBindAndUnbindXCReq implements FStruct
{

	public int userID = -1;		//M
	public int neID = -1;		//M
	public QAsnXCGroupInfoList xcList = new QAsnXCGroupInfoList();		//M
	/**
	 * No default: bind is null until it is set or decoded, and print calls bind.toString(), which
	 * throws NullPointerException while bind is null.
	 */
	public BigInteger bind;		//M
	public Integer mutexFlag = null;		//O
	
	public QAsnBindAndUnbindXCReq()
	{
		
	}
	/**
	 * bind and mutexFlag copy references, which is enough because BigInteger and Integer are
	 * immutable.
	 */
	public QAsnBindAndUnbindXCReq(QAsnBindAndUnbindXCReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		xcList = new QAsnXCGroupInfoList(arg.xcList);
		bind = arg.bind;
		if (arg.mutexFlag != null)
			mutexFlag = arg.mutexFlag;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID)); // M

		enc.serializeInteger(BigInteger.valueOf(neID)); // M

		xcList.serialize(enc);
		enc.serializeInteger(bind); // M

		if (mutexFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag((byte)2, 0)); 
			enc.serializeInteger(BigInteger.valueOf(mutexFlag.intValue()));
		}
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seqNr = dec.deserializeSequence();
		BigInteger bi0 = dec.deserializeInteger();
		if(null != bi0)
			userID = bi0.intValue();

		bi0 = dec.deserializeInteger();
		if(null != bi0)
			neID = bi0.intValue();

		xcList.deserialize(dec);
		// The decoded value is stored as is, so a null result from the decoder leaves bind null,
		// unlike the int fields, which keep their old values.
		bind = dec.deserializeInteger();
		if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0))) 
		{
			// Set to 0 first so that a present element whose integer decodes as null still marks
			// the flag as present.
			mutexFlag= new Integer(0);
			dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
			bi0 = dec.deserializeInteger();
			if(null != bi0)
				mutexFlag = bi0.intValue();
		}
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("xcList = ");
		xcList.print(os, indent + 2);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("bind = ");
		os.print(bind.toString());
		os.println(',');

		if (mutexFlag != null)
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("mutexFlag = ");
			os.print(mutexFlag.toString());
			os.println();
		}

		for (int i = 0; i < indent; i++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
