/*
 * Holds a record made of two keys, one integer operation type and eleven optional sub-structures
 * or values. It can encode that record to the fstru encoding, decode it back, and print it as
 * readable text. The two keys and iOperType are always written. Each optional member is written
 * only when it is non-null, marked with a tag built from (2, n), where n counts from 0 to 10 in
 * declaration order. serialize and deserialize walk the members in the same order, so a change to
 * one must be mirrored in the other. toString goes through print, which calls each member's own
 * print.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnPWTrackVrrp;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnDynamicBFDAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPw implements FStruct {
	/**
	 * Both keys are created eagerly and are never skipped on encode, so they must stay non-null;
	 * if either is null, serialize, print and the copy constructor throw NullPointerException.
	 */
	public QAsnUniResID oVsiKey;
	public QAsnUniResID oPwKey;
	public QAsnVplsPwBasicInfo poPWBasicInfo;
	public QAsnPWQos poPwQos;
	public QAsnSingleReturn poResult;
	/**
	 * Mandatory integer with no tag. It holds -1 until it is set or decoded, and -1 is encoded
	 * as-is if it is never changed.
	 */
	public int iOperType;
	/**
	 * Boxed so that null can mean absent. Null leaves out the tag-3 integer entirely, while 0 is
	 * still encoded.
	 */
	public Integer poOperBit;
	public QAsnVplsPwMulticastInfo poPWMulticastInfo;
	public QAsnPwOamAttr poPwOamAttr;
	public QAsnTPOamMegCfg poTPOam;
	public QAsnNVSList poExAttrList;
	public QAsnMessageSuppression poMessageSup;
	public QAsnPWTrackVrrp poPWTrackVR;
	public QAsnDynamicBFDAttr poBFDAttr;

	/**
	 * Starts with empty keys, iOperType at -1 and every optional member absent, ready to be filled
	 * by hand or by deserialize.
	 */
	public QAsnVplsPw() {
		oVsiKey = new QAsnUniResID();
		oPwKey = new QAsnUniResID();
		poPWBasicInfo = null;
		poPwQos = null;
		poResult = null;
		iOperType = -1;
		poOperBit = null;
		poPWMulticastInfo = null;
		poPwOamAttr = null;
		poTPOam = null;
		poExAttrList = null;
		poMessageSup = null;
		poPWTrackVR = null;
		poBFDAttr = null;
	}

	/**
	 * Copies field by field. Nested structures are rebuilt through their copy constructors, while
	 * the Integer is shared, which is harmless because Integer is immutable. A null arg throws
	 * NullPointerException on the first access.
	 */
	public QAsnVplsPw(QAsnVplsPw arg) {
		oVsiKey = new QAsnUniResID(arg.oVsiKey);
		oPwKey = new QAsnUniResID(arg.oPwKey);
		if (arg.poPWBasicInfo != null) {
			poPWBasicInfo = new QAsnVplsPwBasicInfo(arg.poPWBasicInfo);
		}
		if (arg.poPwQos != null) {
			poPwQos = new QAsnPWQos(arg.poPwQos);
		}
		if (arg.poResult != null) {
			poResult = new QAsnSingleReturn(arg.poResult);
		}
		iOperType = arg.iOperType;
		if (arg.poOperBit != null) {
			poOperBit = arg.poOperBit;
		}
		if (arg.poPWMulticastInfo != null) {
			poPWMulticastInfo = new QAsnVplsPwMulticastInfo(arg.poPWMulticastInfo);
		}
		if (arg.poPwOamAttr != null) {
			poPwOamAttr = new QAsnPwOamAttr(arg.poPwOamAttr);
		}
		if (arg.poTPOam != null) {
			poTPOam = new QAsnTPOamMegCfg(arg.poTPOam);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poMessageSup != null) {
			poMessageSup = new QAsnMessageSuppression(arg.poMessageSup);
		}
		if (arg.poPWTrackVR != null) {
			poPWTrackVR = new QAsnPWTrackVrrp(arg.poPWTrackVR);
		}
		if (arg.poBFDAttr != null) {
			poBFDAttr = new QAsnDynamicBFDAttr(arg.poBFDAttr);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here must be handed back to finishedBy at the end so the encoder can
		// close this sequence.
		int seq_nr = enc.serializeSequence();
		oVsiKey.serialize(enc);
		oPwKey.serialize(enc);
		if (poPWBasicInfo != null) {
			// setNextImplicit applies to the next value written, so it must sit directly before
			// the member's serialize call.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poPWBasicInfo.serialize(enc);
		}
		if (poPwQos != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poPwQos.serialize(enc);
		}
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poResult.serialize(enc);
		}
		// Written between the tag-2 and tag-3 optionals with no tag of its own; moving it changes
		// the layout that deserialize expects.
		enc.serializeInteger(java.math.BigInteger.valueOf(iOperType));
		if (poOperBit != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(java.math.BigInteger.valueOf(poOperBit.intValue()));
		}
		if (poPWMulticastInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poPWMulticastInfo.serialize(enc);
		}
		if (poPwOamAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poPwOamAttr.serialize(enc);
		}
		if (poTPOam != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poTPOam.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			poExAttrList.serialize(enc);
		}
		if (poMessageSup != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			poMessageSup.serialize(enc);
		}
		if (poPWTrackVR != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			poPWTrackVR.serialize(enc);
		}
		if (poBFDAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			poBFDAttr.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Members are read in the order serialize wrote them. Each optional is consumed only when
		// isNextOptional reports that its tag is not next as absent.
		oVsiKey.deserialize(dec);
		oPwKey.deserialize(dec);
		// When the tag is absent the member is left as it was, so decoding into a reused object
		// keeps old optional values instead of nulling them.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poPWBasicInfo = new QAsnVplsPwBasicInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poPWBasicInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poPwQos = new QAsnPWQos();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poPwQos.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poResult.deserialize(dec);
		}
		java.math.BigInteger bi = dec.deserializeInteger();
		// A null result leaves iOperType unchanged, which is -1 on a freshly built object.
		// intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
		if (null != bi) {
			iOperType = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			// Marks the member present before reading, so if the decoded integer comes back null
			// it stays 0 rather than null.
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			java.math.BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) {
				poOperBit = bi2.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poPWMulticastInfo = new QAsnVplsPwMulticastInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poPWMulticastInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poPwOamAttr = new QAsnPwOamAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poPwOamAttr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			poTPOam = new QAsnTPOamMegCfg();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poTPOam.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			poMessageSup = new QAsnMessageSuppression();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poMessageSup.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			poPWTrackVR = new QAsnPWTrackVrrp();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			poPWTrackVR.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			poBFDAttr = new QAsnDynamicBFDAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			poBFDAttr.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints a brace-delimited block with one "name = value" line per present member, indented two
	 * spaces deeper than indent. Nested members receive indent + 2 so their own blocks line up.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oVsiKey = ");
		oVsiKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oPwKey = ");
		oPwKey.print(os, indent + 2);
		os.println(',');
		if (poPWBasicInfo != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPWBasicInfo = ");
			poPWBasicInfo.print(os, indent + 2);
			os.println(',');
		}
		if (poPwQos != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPwQos = ");
			poPwQos.print(os, indent + 2);
			os.println(',');
		}
		if (poResult != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iOperType = ");
		os.print(iOperType);
		os.println(',');
		if (poOperBit != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poOperBit = ");
			os.print(poOperBit.toString());
			os.println(',');
		}
		if (poPWMulticastInfo != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPWMulticastInfo = ");
			poPWMulticastInfo.print(os, indent + 2);
			os.println(',');
		}
		if (poPwOamAttr != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPwOamAttr = ");
			poPwOamAttr.print(os, indent + 2);
			os.println(',');
		}
		if (poTPOam != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poTPOam = ");
			poTPOam.print(os, indent + 2);
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (poMessageSup != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poMessageSup = ");
			poMessageSup.print(os, indent + 2);
			os.println(',');
		}
		if (poPWTrackVR != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPWTrackVR = ");
			poPWTrackVR.print(os, indent + 2);
			os.println(',');
		}
		if (poBFDAttr != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poBFDAttr = ");
			poBFDAttr.print(os, indent + 2);
			// The last member ends its line with a bare newline instead of a comma.
			os.println();
		}
		// The closing brace is indented to the caller's level and gets no newline, so the caller
		// decides what follows it.
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders through print at indent 0 into memory. close flushes the PrintStream before the
	 * bytes are turned into a string using the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
