/*
 * Carries the reply to an LT test: a single return result, neID, slotID and a list of LT test
 * info. serialize writes result first, then the two ints, then the list, all inside one sequence,
 * and deserialize reads them back in that order. print shows the same fields as an indented block,
 * and toString returns it as a string.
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
 * 设置LT测试返回信息
 */

public class QAsnSetLTTestRsp implements FStruct {

	public QAsnSingleReturn result;

	public int neID;

	public int slotID;

	public QAsnLTTestInfoList lttestinfoList;

	/**
	 * neID and slotID start at -1; result and lttestinfoList are created here so that none of the
	 * fields is null on a fresh object.
	 */
	public QAsnSetLTTestRsp()
	{

		this.result = new QAsnSingleReturn();

		this.neID = -1;
		this.slotID = -1;

		this.lttestinfoList = new QAsnLTTestInfoList();

	}

	/**
	 * The ints are copied by value and the two nested objects are rebuilt through their copy
	 * constructors, so the copy holds references of its own.
	 */
	public QAsnSetLTTestRsp(QAsnSetLTTestRsp arg)
	{

		this.result = new QAsnSingleReturn(arg.result);

		this.neID = arg.neID;
		this.slotID = arg.slotID;

		this.lttestinfoList = new QAsnLTTestInfoList(arg.lttestinfoList);

	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Unlike the LB reply, the result comes first here, so the decoder must also read it
		// before neID.
		int seq_nr = enc.serializeSequence();

		this.result.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeInteger(BigInteger.valueOf(this.slotID));

		this.lttestinfoList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		this.result.deserialize(dec);

		// A null integer from the decoder leaves neID unchanged, for example at -1; intValue
		// truncates any larger number to its low 32 bits.
		BigInteger neID_value = dec.deserializeInteger();
		if (null != neID_value) {
			this.neID = neID_value.intValue();
		}

		BigInteger slotID_value = dec.deserializeInteger();
		if (null != slotID_value) {
			this.slotID = slotID_value.intValue();
		}

		this.lttestinfoList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * result and lttestinfoList print with indent + 2, so their own lines nest one level deeper;
	 * the closing brace ends the block without a newline.
	 */
	public void print(PrintStream os, int indent)
	{

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("result = ");
		this.result.print(os, indent + 2);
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

		os.print("lttestinfoList = ");
		this.lttestinfoList.print(os, indent + 2);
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
