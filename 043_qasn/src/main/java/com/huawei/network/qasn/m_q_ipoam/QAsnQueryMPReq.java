/*
 * Carries a query request of two integers and an MP info list, and moves it through an Encoder or
 * Decoder as a single sequence. The fields are written in the order userID, isfromnet, mpinfoList,
 * and deserialize reads them back in that same order, so the two methods must be changed together.
 * print lays the fields out as an indented text block, and toString captures that block as a
 * string.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询列表信息
 */

public class QAsnQueryMPReq implements FStruct {

	/** 用户号，默认为-1
	 */
	public int userID;

	/** 默认为-1
	 */
	public int isfromnet;

	public QFAsnMPInfoList mpinfoList;

	public QAsnQueryMPReq()
	{
		this.userID = -1;
		this.isfromnet = -1;

		this.mpinfoList = new QFAsnMPInfoList();

	}

	/**
	 * Copies both ints and builds a new mpinfoList from the one in arg, so the copy does not hold
	 * arg's list reference; a null arg throws NullPointerException.
	 */
	public QAsnQueryMPReq(QAsnQueryMPReq arg)
	{
		this.userID = arg.userID;
		this.isfromnet = arg.isfromnet;

		this.mpinfoList = new QFAsnMPInfoList(arg.mpinfoList);

	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here is handed to finishedBy at the end, pairing the start of the
		// sequence with its end.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID));
		enc.serializeInteger(BigInteger.valueOf(this.isfromnet));
		this.mpinfoList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		// When the decoder returns null the field keeps its current value, so a fresh object keeps
		// -1; intValue keeps only the low 32 bits, so 4294967301 would become 5.
		BigInteger userID_value = dec.deserializeInteger();
		if (null != userID_value) {
			this.userID = userID_value.intValue();
		}

		BigInteger isfromnet_value = dec.deserializeInteger();
		if (null != isfromnet_value) {
			this.isfromnet = isfromnet_value.intValue();
		}

		this.mpinfoList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * The nested list is printed with indent + 2 so its lines sit one level deeper, and the
	 * closing brace gets no newline so the caller can end the line.
	 */
	public void print(PrintStream os, int indent)
	{

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("userID = ");
		os.print(this.userID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("isfromnet = ");
		os.print(this.isfromnet);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("mpinfoList = ");
		this.mpinfoList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
