/*
 * Carries the reply to a command-line execution: an error-info result, four integer fields and a
 * list of results per network element, converted to and from the fstru encoding as one sequence.
 * Every field is mandatory, so serialize writes all six and deserialize reads all six in the same
 * fixed order. Reordering either side breaks decoding by a peer. print renders the fields as
 * indented text, and toString routes that output into a string.
 */
package com.huawei.network.qasn.m_q_cli_nbi;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QAsnExecuteCommandLineRsp.*/
public class QAsnExecuteCommandLineRsp implements FStruct
{
	public QAsnErrInfoReturn result;
	public int isLastFrame; // 是否是最后一包数据
	public int frameNo; // 包序号
	public int isSameNE;
	public int isSameLine;
	public QAsnCommandLinesResultOfNEList neCommandLinesResultInfoList;

	public QAsnExecuteCommandLineRsp()
	{
		result = new QAsnErrInfoReturn();
		// Each int field starts at -1 and keeps that value after deserialize when the decoder
		// returns no integer for its position.
		isLastFrame = -1;
		frameNo = -1;
		isSameNE = -1;
		isSameLine = -1;
		neCommandLinesResultInfoList = new QAsnCommandLinesResultOfNEList();
	}
	@SuppressWarnings("unused")
	public QAsnExecuteCommandLineRsp(QAsnExecuteCommandLineRsp arg)
	{
		// Nested structures go through their own copy constructors rather than sharing arg's
		// references.
		result = new QAsnErrInfoReturn(arg.result);
		isLastFrame = arg.isLastFrame;
		frameNo = arg.frameNo;
		isSameNE = arg.isSameNE;
		isSameLine = arg.isSameLine;
		neCommandLinesResultInfoList = new QAsnCommandLinesResultOfNEList(arg.neCommandLinesResultInfoList); 
	}

	public void serialize(Encoder enc) throws FStruException
	{ 
		int seq_nr = enc.serializeSequence(); 
		result.serialize(enc);
		// BigInteger.valueOf keeps the sign, so an unset -1 is written as the integer -1, not left
		// out.
		enc.serializeInteger(BigInteger.valueOf(isLastFrame));
		enc.serializeInteger(BigInteger.valueOf(frameNo));
		enc.serializeInteger(BigInteger.valueOf(isSameNE));
		enc.serializeInteger(BigInteger.valueOf(isSameLine));
		neCommandLinesResultInfoList.serialize(enc);
		enc.finishedBy(seq_nr); 
	} 

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence(); 
		// The nested result is decoded first, matching the position serialize gives it.
		result.deserialize(dec);
		{
			BigInteger b = dec.deserializeInteger(); 
			if (null != b)
				isLastFrame = b.intValue();
		}
		{
			BigInteger b = dec.deserializeInteger(); 
			if (null != b)
				frameNo = b.intValue();
		}
		{
			BigInteger b = dec.deserializeInteger(); 
			if (null != b)
				isSameNE = b.intValue();
		}
		{
			BigInteger b = dec.deserializeInteger(); 
			if (null != b)
				isSameLine = b.intValue();
		}
		{
			// Decodes into the list instance made by the constructor rather than replacing it with
			// a new one.
			neCommandLinesResultInfoList.deserialize(dec);
		}
		dec.finishedBy(seq_nr); 
	} 

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isLastFrame = ");
		os.print(isLastFrame);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("frameNo = ");
		os.print(frameNo);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isSameNE = ");
		os.print(isSameNE);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isSameLine = ");
		os.print(isSameLine);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neCommandLinesResultInfoList = ");
		// Nested values print their own braces at indent + 2, so each level of nesting adds two
		// spaces.
		neCommandLinesResultInfoList.print(os, indent + 2);   
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
