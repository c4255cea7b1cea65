/*
 * Bundles a QAsnTPOamInfo member with two integer settings and an optional attribute list, and
 * encodes them as one sequence. The QAsnTPOamInfo is written and read first through its own
 * methods, then the two integers, then the list under the tag built from (2, 0). print nests the
 * QAsnTPOamInfo output two spaces deeper than its own members.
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

public class QAsnTPOamLMConf implements FStruct {

	/**
	 * Starts as a new object rather than null, so serialize and print call it without a check, and
	 * deserialize fills it in place.
	 */
	public QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();

	public int iType = -1;

	public int iEnableType = -1;

	public QAsnNVSList poExAttrList = null;

	public QAsnTPOamLMConf() {
		//empty
	}

	public QAsnTPOamLMConf(QAsnTPOamLMConf copy) {
		// The copy gets a new object built by QAsnTPOamInfo's copy constructor, not the source's
		// reference.
		oamInfo = new QAsnTPOamInfo(copy.oamInfo);
		iType = copy.iType;
		iEnableType = copy.iEnableType;
		if (copy.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(copy.poExAttrList);
		}
	}

	public void serialize(Encoder encoder) throws FStruException {
		int seq_nr = encoder.serializeSequence();
		oamInfo.serialize(encoder);
		encoder.serializeInteger(BigInteger.valueOf(iType));
		encoder.serializeInteger(BigInteger.valueOf(iEnableType));
		if (poExAttrList != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(encoder);
		}
		encoder.finishedBy(seq_nr);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		int seq_nr = decoder.deserializeSequence();
		// This must come before the two integers, matching the order serialize writes them.
		oamInfo.deserialize(decoder);
		{
			BigInteger tmp = decoder.deserializeInteger();
			if (null != tmp)
				iType = tmp.intValue();
		}
		{
			BigInteger tmp = decoder.deserializeInteger();
			if (null != tmp)
				iEnableType = tmp.intValue();
		}
		// The list is read only when isNextOptional returns false for tag (2, 0). Otherwise it
		// keeps its prior value, null on a fresh object.
		if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(decoder);
		}
		decoder.finishedBy(seq_nr);
	}

	public void print(PrintStream ps, int startIndent) {
		ps.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("oamInfo = ");
		// The nested print gets startIndent + 2, so its member lines sit two spaces deeper than
		// this object's.
		oamInfo.print(ps, startIndent + 2);
		ps.println(',');
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("iType = ");
		ps.print(iType);
		ps.println(',');
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("iEnableType = ");
		ps.print(iEnableType);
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

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
