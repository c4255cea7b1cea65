/*
 * Holds a set of settings in which every member is optional: four small integers (groupNo,
 * groupType, initCriteria, revertMode), two BigInteger times and an attribute list. serialize
 * writes only the non-null members, each under its own implicit tag from (2, 0) to (2, 6) in field
 * order, so an object with no members set encodes as an empty sequence. deserialize probes the
 * same tags in the same order. print shows only the non-null members, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHSNCPara implements FStruct {
	/**
	 * A null value means absent. Integer is used instead of int so that absence can be told apart
	 * from any value, including 0.
	 */
	public Integer groupNo = null;
	public Integer groupType = null;
	public Integer initCriteria = null;
	public Integer revertMode = null;
	public BigInteger wtrTime = null;
	public BigInteger holdoffTime = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnSDHSNCPara() {
	}

	/**
	 * The Integer and BigInteger members are immutable and shared with the source. Only the list
	 * gets a new object.
	 */
	public QAsnSDHSNCPara(QAsnSDHSNCPara arg) {
		if (arg.groupNo != null) {
			groupNo = arg.groupNo;
		}
		if (arg.groupType != null) {
			groupType = arg.groupType;
		}
		if (arg.initCriteria != null) {
			initCriteria = arg.initCriteria;
		}
		if (arg.revertMode != null) {
			revertMode = arg.revertMode;
		}
		if (arg.wtrTime != null) {
			wtrTime = arg.wtrTime;
		}
		if (arg.holdoffTime != null) {
			holdoffTime = arg.holdoffTime;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (groupNo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// The boxed value is unboxed and widened to BigInteger because the encoder takes
			// integers as BigInteger.
			enc.serializeInteger(BigInteger.valueOf(groupNo.intValue()));
		}
		if (groupType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(groupType.intValue()));
		}
		if (initCriteria != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(initCriteria.intValue()));
		}
		if (revertMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(revertMode.intValue()));
		}
		// The times are already BigInteger, so they go to the encoder unchanged, with no int range
		// limit.
		if (wtrTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(wtrTime);
		}
		if (holdoffTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(holdoffTime);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A false result means the next element carries tag (2, 0), so it is present and is read.
		// Otherwise groupNo keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first so the member still reads as present when the decoder yields no
			// integer. For example, a present element that decodes to null gives groupNo == 0, not
			// null.
			groupNo = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				groupNo = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			groupType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				groupType = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			initCriteria = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				initCriteria = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			revertMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				revertMode = bi.intValue();
			}
		}
		// Unlike the Integer members, the times take the decoder's result directly, so a null
		// result leaves them null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			wtrTime = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			holdoffTime = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			// A new list is created only when the element is present. An absent list leaves the
			// field as it was.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (groupNo != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("groupNo = ");
			os.print(groupNo.toString());
			os.println(',');
		}
		if (groupType != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("groupType = ");
			os.print(groupType.toString());
			os.println(',');
		}
		if (initCriteria != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("initCriteria = ");
			os.print(initCriteria.toString());
			os.println(',');
		}
		if (revertMode != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("revertMode = ");
			os.print(revertMode.toString());
			os.println(',');
		}
		if (wtrTime != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("wtrTime = ");
			os.print(wtrTime.toString());
			os.println(',');
		}
		if (holdoffTime != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("holdoffTime = ");
			os.print(holdoffTime.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			// The list prints itself two spaces deeper. Because it is the last member, no comma
			// follows it.
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
