/*
 * Holds a request made of a user ID, session ID bytes, an optional bestEffort integer and a test
 * info list, encoded and decoded as one sequence through the fstru Encoder and Decoder. serialize
 * and deserialize share one field order in which the optional integer sits between the session ID
 * and the list. Because of that order, the decoder must check for the optional integer's tag
 * before it reads the list. print and toString give a readable nested dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOAMTestInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartEthOAMTestReq implements FStruct
{
	public int /*[0]*/ userID = -1;
	public byte[] /*[1]*/ sessionID;
	public Integer /*[2]* OPTIONAL*/ poBestEffort = null;
	public QAsnEthOAMTestInfoList /*[3]*/ lstEthOAMTestInfo = new QAsnEthOAMTestInfoList();

	public QAsnStartEthOAMTestReq()
	{
	}

	/**
	 * arg.sessionID must be non-null: its length is read directly, so a null array throws
	 * NullPointerException here.
	 */
	public QAsnStartEthOAMTestReq(QAsnStartEthOAMTestReq arg)
	{
		userID = arg.userID;
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
		if (arg.poBestEffort != null)
			poBestEffort = arg.poBestEffort;
		lstEthOAMTestInfo = new QAsnEthOAMTestInfoList(arg.lstEthOAMTestInfo);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeOctetString(sessionID);
		if (poBestEffort != null)
		{
			// Written only when non-null, so an absent value takes no space in the encoding and
			// deserialize leaves the field null.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}
		lstEthOAMTestInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) userID = bi.intValue();
		sessionID = dec.deserializeOctetString();
		// A false result means the tagged integer is present; when it is absent, poBestEffort
		// keeps its prior value, null on a new object.
		if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Presence alone sets 0, so a present element whose integer decodes to null yields 0.
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) poBestEffort = bi1.intValue();
		}
		// Read after the optional integer to match serialize; swapping these steps would make the
		// decoder read the wrong element.
		lstEthOAMTestInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("userID = ");
			os.print(userID);
			os.println(',');
		}

		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("sessionID = ");
			os.print(FStruFormat.convertToString(sessionID));
			os.println(',');
		}

		if (poBestEffort != null)
		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println(',');
		}

		// The list is the last field, so it ends with a plain newline instead of a comma.
		for (int ii=0; ii<indent+2; ii++)
			os.print(' ');
		os.print("lstEthOAMTestInfo = ");
		lstEthOAMTestInfo.print(os, indent+2);
		os.println();
		for (int ii=0; ii<indent; ii++)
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
