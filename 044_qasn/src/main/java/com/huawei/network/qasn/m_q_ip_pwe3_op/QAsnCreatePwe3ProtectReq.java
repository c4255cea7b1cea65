/*
 * Carries a request of an integer userID, an optional poTaskFlag byte string and a nested
 * QAsnCreateProtectInfoList through encoding, decoding and text printing. serialize writes the
 * three fields in order inside a sequence, and deserialize must read them back in that same order.
 * Both end with finishedBy on the number the opening call returned.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnCreateProtectInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreatePwe3ProtectReq implements FStruct
{

	public int userID;

	public byte poTaskFlag[];

	public QAsnCreateProtectInfoList createProtectInfoList;

	public QAsnCreatePwe3ProtectReq()
	{
		userID = -1;
		poTaskFlag = null;
		createProtectInfoList = new QAsnCreateProtectInfoList();
	}

	/**
	 * Copying needs a non-null arg. The flag array is copied into a new array and the list goes
	 * through its own copy constructor, so the two objects hold distinct arrays and list objects.
	 */
	public QAsnCreatePwe3ProtectReq(QAsnCreatePwe3ProtectReq arg)
	{
		userID = arg.userID;
		if (arg.poTaskFlag != null)
		{
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		createProtectInfoList = new QAsnCreateProtectInfoList(arg.createProtectInfoList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// userID is always written, -1 included. Only the flag below is optional.
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poTaskFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		createProtectInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null result leaves userID untouched. intValue wraps larger values, so 2147483648
		// becomes -2147483648.
		if (null != bi)
		
			userID = bi.intValue();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		createProtectInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		// The flag line is skipped when poTaskFlag is null, matching its absence from the
		// encoding.
		if (poTaskFlag != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
			os.print("poTaskFlag = ");
		os.print(FStruFormat.convertToString(poTaskFlag));
		os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
		os.print("createProtectInfoList = ");
		createProtectInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)os.print(' ');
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
