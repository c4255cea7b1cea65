/*
 * Carries an LB test request: a user id, a neID and slotID, and two QAsnEthermpID values, srcmpID
 * and snkmpID. serialize writes them as one sequence in the order userID, neID, slotID, srcmpID,
 * snkmpID, and deserialize reads them back in that same order. print shows the fields as an
 * indented block, and toString returns that block as a string.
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
 * 设置LB测试请求
 */

public class QAsnSetLBTestReq implements FStruct {

	/** 用户号，默认为-1
	 */
	public int userID;

	public int neID;

	public int slotID;

	public QAsnEthermpID srcmpID;

	public QAsnEthermpID snkmpID;

	/**
	 * All three ints start at -1, and both QAsnEthermpID fields are built here, so none of them is
	 * null when the object is first serialized or printed.
	 */
	public QAsnSetLBTestReq()
	{
		this.userID = -1;

		this.neID = -1;
		this.slotID = -1;

		this.srcmpID = new QAsnEthermpID();

		this.snkmpID = new QAsnEthermpID();

	}

	/**
	 * The two QAsnEthermpID values are rebuilt from arg's through their copy constructors, so the
	 * new request does not share those references with arg.
	 */
	public QAsnSetLBTestReq(QAsnSetLBTestReq arg)
	{
		this.userID = arg.userID;

		this.neID = arg.neID;
		this.slotID = arg.slotID;

		this.srcmpID = new QAsnEthermpID(arg.srcmpID);

		this.snkmpID = new QAsnEthermpID(arg.snkmpID);

	}

	public void serialize(Encoder enc) throws FStruException
	{
		// srcmpID must be written before snkmpID; the decoder reads the first one into srcmpID, so
		// swapping them on one side would swap them in the result.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID));

		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeInteger(BigInteger.valueOf(this.slotID));

		this.srcmpID.serialize(enc);

		this.snkmpID.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		// A null integer from the decoder keeps the field's current value, and intValue keeps only
		// the low 32 bits, so 4294967296 would be read as 0.
		BigInteger userID_value = dec.deserializeInteger();
		if (null != userID_value) {
			this.userID = userID_value.intValue();
		}

		BigInteger neID_value = dec.deserializeInteger();
		if (null != neID_value) {
			this.neID = neID_value.intValue();
		}

		BigInteger slotID_value = dec.deserializeInteger();
		if (null != slotID_value) {
			this.slotID = slotID_value.intValue();
		}

		this.srcmpID.deserialize(dec);

		this.snkmpID.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * For indent 4, field lines get 6 spaces and the closing brace gets 4; nested ids are printed
	 * with indent + 2 so their inner lines line up under these fields.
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

		os.print("neID = ");
		os.print(this.neID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("slotID = ");
		os.print(this.slotID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("srcmpID = ");
		this.srcmpID.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("snkmpID = ");
		this.snkmpID.print(os, indent + 2);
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
