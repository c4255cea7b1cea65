/*
 * Carries a request to set one operation attribute on an MP: userID, emsID, an MP index, an
 * operateType and an operateValue. serialize writes them in that order as one sequence, with the
 * nested mpIndex between the two leading ints and the two trailing ints. deserialize mirrors this
 * order, so adding or moving a field means editing both methods and print. toString returns the
 * printed block as a string.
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
 * 设置MP的操作属性
 */

public class QAsnSetMPOperationAttribReq implements FStruct {

	/** 用户号，默认为-1
	 */
	public int userID;

	public int emsID;

	/** MP的索引
	 */
	public QAsnMPIndex mpIndex;

	public int operateType;

	public int operateValue;


	/**
	 * Every int field starts at -1 and mpIndex is built here, so a fresh object can be serialized
	 * at once without a null field.
	 */
	public QAsnSetMPOperationAttribReq()
	{
		this.userID = -1;
		this.emsID = -1;

		this.mpIndex = new QAsnMPIndex();

		this.operateType = -1;
		this.operateValue = -1;

	}

	/**
	 * mpIndex is rebuilt from arg's through its copy constructor, so the new request does not hold
	 * the same index reference as arg.
	 */
	public QAsnSetMPOperationAttribReq(QAsnSetMPOperationAttribReq arg)
	{
		this.userID = arg.userID;
		this.emsID = arg.emsID;

		this.mpIndex = new QAsnMPIndex(arg.mpIndex);

		this.operateType = arg.operateType;
		this.operateValue = arg.operateValue;

	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here is passed to finishedBy after operateValue, enclosing all five
		// values in this sequence.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID));
		enc.serializeInteger(BigInteger.valueOf(this.emsID));

		// mpIndex writes itself into the same encoder at this point, so it sits between emsID and
		// operateType in the output.
		this.mpIndex.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(this.operateType));
		enc.serializeInteger(BigInteger.valueOf(this.operateValue));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		// Each int field uses the same rule: a null from the decoder keeps the current value, and
		// intValue keeps only the low 32 bits of a larger number.
		BigInteger userID_value = dec.deserializeInteger();
		if (null != userID_value) {
			this.userID = userID_value.intValue();
		}

		BigInteger emsID_value = dec.deserializeInteger();
		if (null != emsID_value) {
			this.emsID = emsID_value.intValue();
		}

		// mpIndex is read after emsID and before operateType, matching where serialize wrote it;
		// moving either line alone would shift the ints that follow.
		this.mpIndex.deserialize(dec);

		BigInteger operateType_value = dec.deserializeInteger();
		if (null != operateType_value) {
			this.operateType = operateType_value.intValue();
		}

		BigInteger operateValue_value = dec.deserializeInteger();
		if (null != operateValue_value) {
			this.operateValue = operateValue_value.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * operateValue is the last field, so its line ends with a bare newline instead of a comma;
	 * each field line is indented by indent + 2 spaces.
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

		os.print("emsID = ");
		os.print(this.emsID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("mpIndex = ");
		this.mpIndex.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("operateType = ");
		os.print(this.operateType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("operateValue = ");
		os.print(this.operateValue);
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
