/*
 * Holds one attribute block, an optional integer and an optional result, and encodes, decodes and
 * prints them in that order. The attribute block is always present and always written. The integer
 * goes out under tag (2, 0) and the result under tag (2, 1), each only when non-null. deserialize
 * mirrors serialize step for step, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPwApsPGCfg implements FStruct {
	public QAsnVplsPwApsPgAttr oVplsPwApsPgAttr;
	/**
	 * Null leaves the integer out of the encoding; any non-null value, 0 included, is written.
	 */
	public Integer poiOperBit;
	public QAsnSingleReturn poResult;

	public QAsnVplsPwApsPGCfg() {
		oVplsPwApsPgAttr = new QAsnVplsPwApsPgAttr();
		poiOperBit = null;
		poResult = null;
	}

	/**
	 * Rebuilds the attribute block and the result through their copy constructors. The Integer is
	 * shared, which is harmless because Integer is immutable.
	 */
	public QAsnVplsPwApsPGCfg(QAsnVplsPwApsPGCfg arg) {
		oVplsPwApsPgAttr = new QAsnVplsPwApsPgAttr(arg.oVplsPwApsPgAttr);
		if (arg.poiOperBit != null) {
			poiOperBit = arg.poiOperBit;
		}
		if (arg.poResult != null) {
			poResult = new QAsnSingleReturn(arg.poResult);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oVplsPwApsPgAttr.serialize(enc);
		if (poiOperBit != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(poiOperBit.intValue()));
		}
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oVplsPwApsPgAttr.deserialize(dec);
		// An absent tag leaves the member untouched, so decoding into a reused object can keep
		// values from before.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Presence is recorded before reading, so a null decoded integer leaves 0 rather than
			// null.
			poiOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poiOperBit = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oVplsPwApsPgAttr = ");
		oVplsPwApsPgAttr.print(os, indent + 2);
		os.println(',');
		if (poiOperBit != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poiOperBit = ");
			os.print(poiOperBit.toString());
			os.println(',');
		}
		if (poResult != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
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
