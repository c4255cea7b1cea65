/*
 * Holds a request made of a MIP policy list, a user ID and two optional fields (bestEffort and
 * taskFlag), and converts it to and from one encoded sequence through the fstru Encoder and
 * Decoder. serialize and deserialize walk the fields in the same fixed order: list, user ID, then
 * each optional field only when present, under its own implicit tag, so the two methods must be
 * changed together. print renders a nested text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMIPPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetMIPPolicyReq implements FStruct
{
	public QAsnMIPPolicyList /*[0]*/ lstMipPolicy = new QAsnMIPPolicyList();
	/**
	 * Stays -1 after deserialize when the decoder yields no integer for this field.
	 */
	public int /*[1]*/ iUserID = -1;
	public Integer /*[2]* OPTIONAL*/ bestEffort = null;
	public byte[] /*[3]* OPTIONAL*/ taskFlag = null;

	public QAsnSetMIPPolicyReq()
	{
	}

	/**
	 * Copies the list and the taskFlag bytes, so the copy and arg can be changed independently;
	 * bestEffort shares the same Integer, which is immutable.
	 */
	public QAsnSetMIPPolicyReq(QAsnSetMIPPolicyReq arg)
	{
		lstMipPolicy = new QAsnMIPPolicyList(arg.lstMipPolicy);
		iUserID = arg.iUserID;
		if (arg.bestEffort != null)
			bestEffort = arg.bestEffort;
		if (arg.taskFlag != null)
		{
			taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		lstMipPolicy.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		if (bestEffort != null)
		{
			// The tag set here must match the one checked in deserialize, or a present bestEffort
			// would not be recognised on decode.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}
		if (taskFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(taskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		lstMipPolicy.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits of the BigInteger, so a value of 4294967301 (2^32 +
		// 5) becomes 5.
		if (null != bi) iUserID = bi.intValue();
		// isNextOptional returning false means the tagged element is present; when it is absent
		// the field is left unchanged, which is null on a new object.
		if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Presence alone sets 0, so a present element whose integer decodes to null still
			// yields bestEffort 0 rather than null.
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) bestEffort = bi1.intValue();
		}
		if (false == dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			// Reusing the tag from serialize; when the tag is not found, taskFlag keeps its prior
			// value.
			taskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("lstMipPolicy = ");
			lstMipPolicy.print(os, indent+2);
			os.println(',');
		}

		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("iUserID = ");
			os.print(iUserID);
			os.println(',');
		}

		if (bestEffort != null)
		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println(',');
		}

		if (taskFlag != null)
		{
			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');
			os.print("taskFlag = ");
			os.print(FStruFormat.convertToString(taskFlag));
			os.println();
		}

		// Closes at the caller's indent, which lets a parent structure nest this output two spaces
		// deeper.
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
