/*
 * Carries a query response made of an MP info list, four integer flags and a single return result,
 * encoded as one sequence. The order is mpinfoList, then issuportLT, issuportPing, issuportPFMtest
 * and issuportTboard, then result, and deserialize reads in that same order. Reordering one side
 * without the other would put decoded values into the wrong fields. print renders every field as
 * an indented block, and toString returns that block as text.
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
 * 查询列表返回信息
 */

public class QAsnQueryMPRsp implements FStruct {

	public QFAsnMPInfoList mpinfoList;

	public int issuportLT;

	public int issuportPing;

	public int issuportPFMtest;

	public int issuportTboard;

	public QAsnSingleReturn result;

	/**
	 * The four flags start at -1, and the nested list and result are created here, so serialize
	 * and print find no null field unless a caller sets one to null later.
	 */
	public QAsnQueryMPRsp()
	{

		this.mpinfoList = new QFAsnMPInfoList();

		this.issuportLT = -1;
		this.issuportPing = -1;
		this.issuportPFMtest = -1;
		this.issuportTboard = -1;

		this.result = new QAsnSingleReturn();

	}

	/**
	 * Ints are copied by value, while the list and the result are rebuilt through their own copy
	 * constructors instead of sharing arg's references.
	 */
	public QAsnQueryMPRsp(QAsnQueryMPRsp arg)
	{

		this.mpinfoList = new QFAsnMPInfoList(arg.mpinfoList);

		this.issuportLT = arg.issuportLT;
		this.issuportPing = arg.issuportPing;
		this.issuportPFMtest = arg.issuportPFMtest;
		this.issuportTboard = arg.issuportTboard;

		this.result = new QAsnSingleReturn(arg.result);

	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Every value written between this call and finishedBy belongs to this sequence;
		// finishedBy receives the same number returned here.
		int seq_nr = enc.serializeSequence();

		this.mpinfoList.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(this.issuportLT));
		enc.serializeInteger(BigInteger.valueOf(this.issuportPing));
		enc.serializeInteger(BigInteger.valueOf(this.issuportPFMtest));
		enc.serializeInteger(BigInteger.valueOf(this.issuportTboard));

		this.result.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		// The list is read before the flags because serialize writes it first.
		this.mpinfoList.deserialize(dec);

		// Each flag follows the same rule: a null from the decoder leaves the old value, for
		// example -1 on a fresh object, and intValue truncates larger numbers to their low 32
		// bits.
		BigInteger issuportLT_value = dec.deserializeInteger();
		if (null != issuportLT_value) {
			this.issuportLT = issuportLT_value.intValue();
		}

		BigInteger issuportPing_value = dec.deserializeInteger();
		if (null != issuportPing_value) {
			this.issuportPing = issuportPing_value.intValue();
		}

		BigInteger issuportPFMtest_value = dec.deserializeInteger();
		if (null != issuportPFMtest_value) {
			this.issuportPFMtest = issuportPFMtest_value.intValue();
		}

		BigInteger issuportTboard_value = dec.deserializeInteger();
		if (null != issuportTboard_value) {
			this.issuportTboard = issuportTboard_value.intValue();
		}

		this.result.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output opens with "{ -- SEQUENCE --", puts each field on its own line
	 * after two spaces, ends every line but the last with a comma, and closes with an unindented
	 * brace and no newline.
	 */
	public void print(PrintStream os, int indent)
	{

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("mpinfoList = ");
		this.mpinfoList.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("issuportLT = ");
		os.print(this.issuportLT);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("issuportPing = ");
		os.print(this.issuportPing);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("issuportPFMtest = ");
		os.print(this.issuportPFMtest);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("issuportTboard = ");
		os.print(this.issuportTboard);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("result = ");
		this.result.print(os, indent + 2);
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

	/**
	 * Prints into an in-memory stream; closing the PrintStream flushes it before the bytes are
	 * turned into a string with the platform's default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
