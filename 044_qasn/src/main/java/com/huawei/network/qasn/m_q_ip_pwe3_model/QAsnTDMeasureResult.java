/*
 * Holds one measurement result for a key and converts it to and from the encoder's sequence form
 * and to indented text. The result has a finish flag kept as a raw encoded integer, a list of
 * per-path results, and optional error info and extra attributes. serialize and deserialize handle
 * ctpKey, isFinish and lstPathTDResult in that fixed order. They then handle the optional parts
 * under tags (2, 0) and (2, 1).
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTDMeasureResult implements FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResID ctpKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
	/**
	 * Unlike the other members, isFinish starts as null; print calls toString on it, so print
	 * throws NullPointerException until isFinish holds a value.
	 */
	public BigInteger isFinish;
	public QAsnPathTDMeasureResultList lstPathTDResult = new QAsnPathTDMeasureResultList();
	public com.huawei.network.qasn.m_q_common.QAsnErrInfo poResult = null;
	public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;

	public QAsnTDMeasureResult() {
	}

	public QAsnTDMeasureResult(QAsnTDMeasureResult arg) {
		ctpKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.ctpKey);
		// isFinish is shared with arg rather than copied, as BigInteger values cannot be changed;
		// the key, the path list and any present optional parts get new objects from their copy
		// constructors.
		isFinish = arg.isFinish;
		lstPathTDResult = new QAsnPathTDMeasureResultList(arg.lstPathTDResult);
		if (arg.poResult != null) {
			poResult = new com.huawei.network.qasn.m_q_common.QAsnErrInfo(
					arg.poResult);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(
					arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		ctpKey.serialize(enc);
		enc.serializeInteger(isFinish);
		lstPathTDResult.serialize(enc);
		if (null != poResult) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}
		if (null != poExAttrList) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ctpKey.deserialize(dec);
		// The decoder's result is stored as is, so a null result leaves isFinish null instead of
		// falling back to a default.
		isFinish = dec.deserializeInteger();
		lstPathTDResult.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poResult = new com.huawei.network.qasn.m_q_common.QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii = 0;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("ctpKey = ");
		ctpKey.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("isFinish = ");
		os.print(isFinish.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstPathTDResult = ");
		lstPathTDResult.print(os, indent + 2);
		os.println(',');

		if (null != poResult) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}

		// poExAttrList is the last line printed, so it ends with a bare newline rather than a
		// comma.
		if (null != poExAttrList) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
