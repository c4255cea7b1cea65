/*
 * Carries the reply to an LB test: neID, slotID, the two QAsnEthermpID values srcmpID and snkmpID,
 * and a testresult. serialize writes one sequence in exactly that order, and deserialize reads it
 * back field by field in the same order. print and toString turn the contents into an indented
 * text block for logs or display.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置LB测试返回信息
 */

public class QAsnSetLBTestRsp implements FStruct {

	public int neID;

	public int slotID;

	public QAsnEthermpID srcmpID;

	public QAsnEthermpID snkmpID;

	public QAsnSingleReturn testresult;

	/**
	 * neID and slotID start at -1, and the three nested objects are built by their no-arg
	 * constructors so that serialize, deserialize and print can call into them directly.
	 */
	public QAsnSetLBTestRsp()
	{

		this.neID = -1;
		this.slotID = -1;

		this.srcmpID = new QAsnEthermpID();

		this.snkmpID = new QAsnEthermpID();

		this.testresult = new QAsnSingleReturn();

	}

	/**
	 * Builds new nested objects from arg's instead of sharing its references; a null arg, or a
	 * null nested field in arg, throws NullPointerException.
	 */
	public QAsnSetLBTestRsp(QAsnSetLBTestRsp arg)
	{

		this.neID = arg.neID;
		this.slotID = arg.slotID;

		this.srcmpID = new QAsnEthermpID(arg.srcmpID);

		this.snkmpID = new QAsnEthermpID(arg.snkmpID);

		this.testresult = new QAsnSingleReturn(arg.testresult);

	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number from serializeSequence is passed to finishedBy after testresult, so all five
		// values fall inside this one sequence.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeInteger(BigInteger.valueOf(this.slotID));

		this.srcmpID.serialize(enc);

		this.snkmpID.serialize(enc);

		this.testresult.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		// If the decoder returns null, neID keeps its previous value; otherwise intValue is taken,
		// which keeps only the low 32 bits of a larger number.
		BigInteger neID_value = dec.deserializeInteger();
		if (null != neID_value) {
			this.neID = neID_value.intValue();
		}

		BigInteger slotID_value = dec.deserializeInteger();
		if (null != slotID_value) {
			this.slotID = slotID_value.intValue();
		}

		// The nested objects read themselves from the same decoder, in the order serialize wrote
		// them: srcmpID, snkmpID, testresult.
		this.srcmpID.deserialize(dec);

		this.snkmpID.deserialize(dec);

		this.testresult.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field line is indented by indent + 2 spaces and ends with a comma, except testresult,
	 * which is last and ends with a bare newline before the closing brace.
	 */
	public void print(PrintStream os, int indent)
	{

		os.println("{ -- SEQUENCE --");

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
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("testresult = ");
		this.testresult.print(os, indent + 2);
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
