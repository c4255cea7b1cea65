/*
 * Holds an optional error result, a ring key, a bandwithInfo list, optional extra attributes and
 * an optional mask. serialize writes them in declaration order and wraps each optional field in
 * its own implicit tag. deserialize reads them back in that same order, and print and toString
 * render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingReservedBandwith implements FStruct{

	/**
	 *
	 * @see QAsnErrInfo
	 * @see QAsnUniResID
	 * @see QAsnSPRingTnlBandwithList
	 * @see QAsnNVSList
	 */

	public QAsnErrInfo poResult = null;
	/**
	 * ringKey and bandwithInfo start non-null and are encoded and printed without a null check, so
	 * they must stay non-null.
	 */
	public QAsnUniResID ringKey = new QAsnUniResID();
	public QAsnSPRingTnlBandwithList bandwithInfo = new QAsnSPRingTnlBandwithList();
	public QAsnNVSList poExAttrList = null;
	public Integer poCompOperMask = null;


	public QAsnSPRingReservedBandwith() {}

	/**
	 * Nested values come from their types' copy constructors, so arg and its two required fields
	 * must be non-null. The immutable Integer mask is shared.
	 */
	public QAsnSPRingReservedBandwith(QAsnSPRingReservedBandwith arg) {
		if (arg.poResult != null) {
			this.poResult = new QAsnErrInfo(arg.poResult);
		}
		this.ringKey = new QAsnUniResID(arg.ringKey);
		this.bandwithInfo = new QAsnSPRingTnlBandwithList(arg.bandwithInfo);
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poCompOperMask != null) {
			this.poCompOperMask = arg.poCompOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (this.poResult != null) {
			// Tag 0 goes with poResult, 1 with poExAttrList and 2 with poCompOperMask in both
			// serialize and deserialize. Renumbering only one side breaks round trips.
			enc.setNextImplicit(Encoder.buildTag(2, 0x0));
			this.poResult.serialize(enc);
		}
		this.ringKey.serialize(enc);
		this.bandwithInfo.serialize(enc);
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0x1));
			this.poExAttrList.serialize(enc);
		}
		if (this.poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0x2));
			enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * When the input lacks an optional field, that field keeps its earlier value, so decoding into
	 * a used instance can leave stale poResult, poExAttrList or mask values.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x0))) {
			this.poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0x0));
			this.poResult.deserialize(dec);
		}
		this.ringKey.deserialize(dec);
		this.bandwithInfo.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x1))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0x1));
			this.poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x2))) {
			// A present mask whose decoded value comes back null ends up 0. A value beyond int
			// range is cut to its low 32 bits, so 2^31 becomes -2^31.
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0x2));
			BigInteger maskValue = dec.deserializeInteger();
			if (null != maskValue) {
				this.poCompOperMask = maskValue.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Present fields print one per line at indent + 2, each nested value starting on the same line
	 * as its name. The output ends with '}' and no newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (this.poResult != null) {
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			os.print("poResult = ");
			this.poResult.print(os, indent+2);
			os.println(',');
		}
		for (int ii = 0;  ii < indent+2;  ii++) {
			os.print(' ');
		}
		os.print("ringKey = ");
		this.ringKey.print(os, indent+2);
		os.println(',');
		for (int ii = 0;  ii < indent+2;  ii++) {
			os.print(' ');
		}
		os.print("bandwithInfo = ");
		this.bandwithInfo.print(os, indent+2);
		os.println(',');
		if (this.poExAttrList != null) {
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (this.poCompOperMask != null) {
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println();
		}
		for (int ii = 0;  ii < indent;  ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

};
