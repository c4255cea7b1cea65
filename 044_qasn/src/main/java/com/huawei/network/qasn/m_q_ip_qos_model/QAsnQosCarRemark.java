/*
 * Holds one remark block of the kind used for QAsnQosCar's green, yellow and red members: three
 * mandatory integers followed by three optional ones, in one sequence. serialize and deserialize
 * walk the fields in the same order, using tags (2, 0), (2, 1) and (2, 2) for the optional
 * members. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosCarRemark implements FStruct
{
	/**
	 * The three int fields are mandatory in the encoding; -1 is what remains when deserialize
	 * reads a null integer.
	 */
	public int iHandleMode = -1;
	public int iRemarkCoS = -1;

	public int iRemarkColor = -1;
	/**
	 * Null marks an optional field as absent, which drops it from both the encoding and the print.
	 */
	public Integer iRemarkDscp = null;
	public Integer iRemark802Dot1p = null;
	public Integer iOperMap = null;

	public QAsnQosCarRemark()
	{
	}

	/**
	 * Integer values are immutable, so copying the references gives an independent copy; null
	 * optionals in arg stay null.
	 */
	public QAsnQosCarRemark(QAsnQosCarRemark arg)
	{
		this.iHandleMode = arg.iHandleMode;
		this.iRemarkCoS = arg.iRemarkCoS;
		this.iRemarkColor = arg.iRemarkColor;
		if (arg.iRemarkDscp != null)
		{
			this.iRemarkDscp = arg.iRemarkDscp;
		}
		if (arg.iRemark802Dot1p != null)
		{
			this.iRemark802Dot1p = arg.iRemark802Dot1p;
		}
		if (arg.iOperMap != null)
		{
			this.iOperMap = arg.iOperMap;
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iHandleMode));
		enc.serializeInteger(BigInteger.valueOf(iRemarkCoS));
		enc.serializeInteger(BigInteger.valueOf(iRemarkColor));
		// Each optional field is written only when it is non-null, with its tag set just before
		// the integer it labels.
		if (iRemarkDscp != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)0));
			enc.serializeInteger(BigInteger.valueOf(iRemarkDscp.intValue()));
		}
		if (iRemark802Dot1p != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)1));
			enc.serializeInteger(BigInteger.valueOf(iRemark802Dot1p.intValue()));
		}
		if (iOperMap != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)2));
			enc.serializeInteger(BigInteger.valueOf(iOperMap.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger handleMode = dec.deserializeInteger();
		if (null != handleMode)
		{
			iHandleMode = handleMode.intValue();
		}
		BigInteger remarkCoS = dec.deserializeInteger();
		if (null != remarkCoS)
		{
			iRemarkCoS = remarkCoS.intValue();
		}
		BigInteger remarkColor = dec.deserializeInteger();
		if (null != remarkColor)
		{
			iRemarkColor = remarkColor.intValue();
		}
		// Treated as present when isNextOptional returns false for tag (2, 0); the field is
		// pre-set to 0, so a present element with a null integer gives iRemarkDscp == 0, not null.
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)0)))
		{
			iRemarkDscp = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (byte)0));
			BigInteger dscp = dec.deserializeInteger();
			if (null != dscp)
			{
				iRemarkDscp = dscp.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)1)))
		{
			iRemark802Dot1p = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (byte)1));
			BigInteger dot1p = dec.deserializeInteger();
			if (null != dot1p)
			{
				iRemark802Dot1p = dot1p.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)2)))
		{
			iOperMap = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (byte)2));
			BigInteger operMap = dec.deserializeInteger();
			if (null != operMap)
			{
				iOperMap = operMap.intValue();
			}
		}
		// Closes the sequence opened above; an absent optional field keeps its previous value, so
		// decoding into a reused object does not clear it.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Uses the same layout as QAsnQosCar.print: fields at indent + 2 spaces, each ending in ','
	 * except iOperMap, and '}' at indent with no trailing newline.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iHandleMode = ");
		os.print(iHandleMode);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iRemarkCoS = ");
		os.print(iRemarkCoS);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iRemarkColor = ");
		os.print(iRemarkColor);
		os.println(',');
		if (iRemarkDscp != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iRemarkDscp = ");
			os.print(iRemarkDscp.toString());
			os.println(',');
		}
		if (iRemark802Dot1p != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iRemark802Dot1p = ");
			os.print(iRemark802Dot1p.toString());
			os.println(',');
		}
		if (iOperMap != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iOperMap = ");
			os.print(iOperMap.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
