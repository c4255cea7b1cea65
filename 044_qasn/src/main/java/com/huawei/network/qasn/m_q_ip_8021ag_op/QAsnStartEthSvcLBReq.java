/*
 * Holds a request made of a user ID, a service loopback info list, session ID bytes and a trailing
 * optional bestEffort integer. The request is encoded and decoded as one sequence through the
 * fstru Encoder and Decoder. serialize and deserialize use the same order, and the optional
 * integer comes last under its own implicit tag. An encoding may therefore end right after the
 * session ID. print and toString render the fields as nested text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartEthSvcLBReq implements FStruct
{
	/**
	 * Stays -1 after deserialize when the decoder returns no integer for it.
	 */
	public int /*[0]*/ userID = -1;
	public QAsnEthSvcOAMLBInfoList /*[1]*/ lstEthSvcOAMLB = new QAsnEthSvcOAMLBInfoList();
	public byte[] /*[2]*/ sessionID;
	public Integer /*[3]* OPTIONAL*/ poBestEffort = null;

	public QAsnStartEthSvcLBReq()
	{
	}

	/**
	 * arg.sessionID must be non-null, since its length is read directly; the list is rebuilt
	 * through its copy constructor.
	 */
	public QAsnStartEthSvcLBReq(QAsnStartEthSvcLBReq arg)
	{
		userID = arg.userID;
		lstEthSvcOAMLB = new QAsnEthSvcOAMLBInfoList(arg.lstEthSvcOAMLB);
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
		if (arg.poBestEffort != null)
			poBestEffort = arg.poBestEffort;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		lstEthSvcOAMLB.serialize(enc);
		enc.serializeOctetString(sessionID);
		if (poBestEffort != null)
		{
			// The tag set here must match the one checked in deserialize; otherwise a present
			// value would not be recognised.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) decodes as 5.
		if (null != bi) userID = bi.intValue();
		lstEthSvcOAMLB.deserialize(dec);
		sessionID = dec.deserializeOctetString();
		// False means the tagged integer follows; when absent, poBestEffort is left unchanged.
		if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Presence alone sets 0, so a present element whose integer decodes to null still
			// gives 0.
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) poBestEffort = bi1.intValue();
		}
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
			os.print("lstEthSvcOAMLB = ");
			lstEthSvcOAMLB.print(os, indent+2);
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
			// As the last field it ends without a comma.
			os.println();
		}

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
