/*
 * Holds one report of five integer readings, a destination address stored as bytes and an optional
 * attribute list, and moves it to and from an FStru encoder or decoder as one sequence. serialize
 * writes the members in declaration order, and deserialize reads them back in that same order, so
 * the two methods must change together. The one optional member, poExAttrList, carries the tag
 * built from (2, 0) on both sides. print produces the readable form that toString returns.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTPOamLBReport implements FStruct {

	/**
	 * The integer fields start at -1. A field whose decoded integer comes back null keeps -1 and
	 * prints as -1.
	 */
	public int isOverTime = -1;

	public int iDelayTime = -1;

	public int iSerialNum = -1;

	public int iPacketLen = -1;

	public int iTtl = -1;

	public byte strDestIP[];

	/**
	 * Null means absent: serialize writes nothing for it and print leaves out its line.
	 */
	public QAsnNVSList poExAttrList = null;

	public QAsnTPOamLBReport() {
		//empty
	}

	/**
	 * The byte array is copied into a new array of the same length. The attribute list, when
	 * present, is rebuilt through QAsnNVSList's copy constructor.
	 */
	public QAsnTPOamLBReport(QAsnTPOamLBReport copy) {
		isOverTime = copy.isOverTime;
		iDelayTime = copy.iDelayTime;
		iSerialNum = copy.iSerialNum;
		iPacketLen = copy.iPacketLen;
		iTtl = copy.iTtl;
		strDestIP = new byte[copy.strDestIP.length];
		System.arraycopy(copy.strDestIP, 0, strDestIP, 0, copy.strDestIP.length);
		if (copy.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(copy.poExAttrList);
		}
	}

	public void serialize(Encoder encoder) throws FStruException {
		// The returned number identifies the open sequence and is handed to finishedBy once the
		// last member is written.
		int seq_nr = encoder.serializeSequence();
		encoder.serializeInteger(BigInteger.valueOf(isOverTime));
		encoder.serializeInteger(BigInteger.valueOf(iDelayTime));
		encoder.serializeInteger(BigInteger.valueOf(iSerialNum));
		encoder.serializeInteger(BigInteger.valueOf(iPacketLen));
		encoder.serializeInteger(BigInteger.valueOf(iTtl));
		encoder.serializeOctetString(strDestIP);
		if (poExAttrList != null) {
			// This must directly precede the list's serialize so the tag applies to it;
			// deserialize checks for the same tag.
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(encoder);
		}
		encoder.finishedBy(seq_nr);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		int seq_nr = decoder.deserializeSequence();
		{
			// BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
			// is stored as 5.
			BigInteger tmp = decoder.deserializeInteger();
			if (null != tmp)
				isOverTime = tmp.intValue();
		}
		{
			BigInteger tmp = decoder.deserializeInteger();
			if (null != tmp)
				iDelayTime = tmp.intValue();
		}
		{
			BigInteger tmp = decoder.deserializeInteger();
			if (null != tmp)
				iSerialNum = tmp.intValue();
		}
		{
			BigInteger tmp = decoder.deserializeInteger();
			if (null != tmp)
				iPacketLen = tmp.intValue();
		}
		{
			BigInteger tmp = decoder.deserializeInteger();
			if (null != tmp)
				iTtl = tmp.intValue();
		}
		strDestIP = decoder.deserializeOctetString();
		// The list is read only when isNextOptional returns false for the (2, 0) tag. Otherwise
		// poExAttrList keeps its prior value, which is null on a fresh object.
		if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(decoder);
		}
		decoder.finishedBy(seq_nr);
	}

	/**
	 * The opening brace gets no indent, because the caller has already placed it. Member lines get
	 * startIndent + 2 spaces and end with a comma. The closing brace gets startIndent spaces and
	 * no newline, so at indent 0 a line reads "  iTtl = -1,".
	 */
	public void print(PrintStream ps, int startIndent) {
		ps.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("isOverTime = ");
		ps.print(isOverTime);
		ps.println(',');
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("iDelayTime = ");
		ps.print(iDelayTime);
		ps.println(',');
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("iSerialNum = ");
		ps.print(iSerialNum);
		ps.println(',');
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("iPacketLen = ");
		ps.print(iPacketLen);
		ps.println(',');
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("iTtl = ");
		ps.print(iTtl);
		ps.println(',');
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("strDestIP = ");
		ps.print(FStruFormat.convertToString(strDestIP));
		ps.println(',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poExAttrList = ");
			poExAttrList.print(ps, startIndent + 2);
			ps.println();
		}
		for (int ii = 0; ii < startIndent; ii++)
			ps.print(' ');
		ps.print('}');
	}

	public void print(PrintStream ps) {
		print(ps, 0);
	}

	/**
	 * Closing the PrintStream flushes it before the buffer is turned into a string with the
	 * platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
