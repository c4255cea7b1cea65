/*
 * Carries a request to set MPs: userID, missionID and an MP info list. serialize writes them in
 * that order as one sequence, and deserialize reads them back in the same order. print gives an
 * indented text view of the fields, and toString returns that view as a string.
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
 * 设置MP请求
 */

public class QAsnSetMPReq implements FStruct {

	/** 用户号，默认为-1
	 */
	public int userID;

	public int missionID;

	public QFAsnMPInfoList mpinfoList;

	/**
	 * Both ints start at -1 and the list is created here, so serialize and print do not meet a
	 * null list on a fresh object.
	 */
	public QAsnSetMPReq()
	{
		this.userID = -1;

		this.missionID = -1;

		this.mpinfoList = new QFAsnMPInfoList();

	}

	/**
	 * The list is rebuilt from arg's through its copy constructor instead of sharing arg's
	 * reference; a null arg throws NullPointerException.
	 */
	public QAsnSetMPReq(QAsnSetMPReq arg)
	{
		this.userID = arg.userID;

		this.missionID = arg.missionID;

		this.mpinfoList = new QFAsnMPInfoList(arg.mpinfoList);

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID));

		enc.serializeInteger(BigInteger.valueOf(this.missionID));

		this.mpinfoList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		// A null integer from the decoder keeps the field's current value, and intValue truncates
		// a larger number to its low 32 bits.
		BigInteger userID_value = dec.deserializeInteger();
		if (null != userID_value) {
			this.userID = userID_value.intValue();
		}

		BigInteger missionID_value = dec.deserializeInteger();
		if (null != missionID_value) {
			this.missionID = missionID_value.intValue();
		}

		this.mpinfoList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * The list prints with indent + 2 and is followed by a bare newline, because it is the last
	 * field before the closing brace.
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

		os.print("missionID = ");
		os.print(this.missionID);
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
