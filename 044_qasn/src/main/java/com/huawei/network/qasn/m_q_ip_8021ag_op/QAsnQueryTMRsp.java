/*
 * Holds a reply record with a result status, a finish flag and a session identifier, plus up to
 * five optional measurement parts, and converts it to and from an encoded SEQUENCE using the
 * FStruct encoder and decoder. serialize and deserialize must walk the members in the same order:
 * the three fixed members first, then each optional one under its own implicit tag number, 0 to 4.
 * An optional member that is null in memory is left out of the encoding, and a missing tag on
 * input leaves that member untouched. print renders the same members as indented text, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnDelayResult;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnLossResult;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMResult;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTMRsp implements FStruct {
	public QAsnSingleReturn result;
	/**
	 * Starts at -1 and keeps that value through deserialize when the decoder yields no integer.
	 */
	public int iIsFinish;
	/**
	 * Has no default, so it stays null until assigned or decoded; the copy constructor reads its
	 * length, so it must be non-null there.
	 */
	public byte[] sessionID;
	public QAsnTMResult poTMResult;
	public QAsnDelayResult poDMResult;
	public QAsnLossResult poLMResult;
	/**
	 * Boxed so that null can mean absent; when null, no tag 3 element is written.
	 */
	public Integer poTestCaseID;
	public QAsnNVSList poExAttrList;

	public QAsnQueryTMRsp() {
		result = new QAsnSingleReturn();
		this.iIsFinish = -1;
		this.poTMResult = null;
		this.poDMResult = null;
		this.poLMResult = null;
		this.poTestCaseID = null;
		this.poExAttrList = null;
	}

	/**
	 * Gives the copy fresh nested records and a fresh byte array, so later changes to either
	 * object do not reach the other. The Integer is shared because Integer is immutable.
	 */
	public QAsnQueryTMRsp(QAsnQueryTMRsp arg) {
		result = new QAsnSingleReturn(arg.result);
		this.iIsFinish = arg.iIsFinish;
		this.sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);

		if (arg.poTMResult != null) {
			this.poTMResult = new QAsnTMResult(arg.poTMResult);
		}

		if (arg.poDMResult != null) {
			this.poDMResult = new QAsnDelayResult(arg.poDMResult);
		}

		if (arg.poLMResult != null) {
			this.poLMResult = new QAsnLossResult(arg.poLMResult);
		}

		if (arg.poTestCaseID != null) {
			this.poTestCaseID = arg.poTestCaseID;
		}

		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies the open SEQUENCE; finishedBy must close it with the same
		// number after every member is written.
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.iIsFinish));
		enc.serializeOctetString(this.sessionID);
		if (this.poTMResult != null) {
			// setNextImplicit tags only the next element written, so it must come right before the
			// member it labels. Each tag number here must match the one deserialize checks at the
			// same position.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poTMResult.serialize(enc);
		}
		if (this.poDMResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poDMResult.serialize(enc);
		}
		if (this.poLMResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poLMResult.serialize(enc);
		}
		if (this.poTestCaseID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.poTestCaseID));
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		// intValue keeps only the low 32 bits, so an encoded 2^32 + 5 decodes as 5.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iIsFinish = bi.intValue();
		}
		this.sessionID = dec.deserializeOctetString();
		// The body runs only when the tagged element is present. A fresh instance replaces any
		// older value before decoding into it. When the element is absent, the field keeps its
		// previous value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poTMResult = new QAsnTMResult();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTMResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poDMResult = new QAsnDelayResult();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poDMResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poLMResult = new QAsnLossResult();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poLMResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			// Starts at 0, so a null integer from the decoder leaves 0 rather than null.
			this.poTestCaseID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poTestCaseID = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(java.io.PrintStream os, int indent) {
		// The opening brace gets no indent because the caller has already printed a "name = "
		// prefix on that line; members use indent + 2 and the closing brace uses indent.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iIsFinish = ");
		os.print(this.iIsFinish);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("sessionID = ");
		os.print(FStruFormat.convertToString(this.sessionID));
		os.println(',');
		if (this.poTMResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTMResult = ");
			poTMResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.poDMResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poDMResult = ");
			poDMResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.poLMResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poLMResult = ");
			poLMResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.poTestCaseID != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTestCaseID = ");
			os.print(this.poTestCaseID.toString());
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Prints with indent 0 into an in-memory buffer. Closing the PrintStream flushes it before the
	 * bytes become a string in the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
