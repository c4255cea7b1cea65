/*
 * Carries four integer status codes and an optional attribute list, and encodes, decodes and
 * prints them. The four integers are always written, in declaration order and without tags. The
 * list follows under tag (2, 0) only when it is non-null. deserialize reads the values back in the
 * same order, so reordering fields in one method breaks the other.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPwApsPGStatus implements FStruct {
	public int iSwitchStatus;
	public int iProtocolStatus;
	public int iWorkTrlStatus;
	public int iProtTrlStatus;
	public QAsnNVSList poExAttrList;

	/**
	 * -1 is the value each status holds until it is set or decoded. It also survives deserialize
	 * when the decoder returns null for that integer.
	 */
	public QAsnVplsPwApsPGStatus() {
		iSwitchStatus = -1;
		iProtocolStatus = -1;
		iWorkTrlStatus = -1;
		iProtTrlStatus = -1;
		poExAttrList = null;
	}

	/**
	 * The status codes are plain ints and copy by value. The list is rebuilt through its copy
	 * constructor only when present.
	 */
	public QAsnVplsPwApsPGStatus(QAsnVplsPwApsPGStatus arg) {
		iSwitchStatus = arg.iSwitchStatus;
		iProtocolStatus = arg.iProtocolStatus;
		iWorkTrlStatus = arg.iWorkTrlStatus;
		iProtTrlStatus = arg.iProtTrlStatus;
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(iSwitchStatus));
		enc.serializeInteger(java.math.BigInteger.valueOf(iProtocolStatus));
		enc.serializeInteger(java.math.BigInteger.valueOf(iWorkTrlStatus));
		enc.serializeInteger(java.math.BigInteger.valueOf(iProtTrlStatus));
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Each status is read into its own BigInteger and applied only when non-null. intValue
		// truncates to the low 32 bits, so a decoded 2147483648 becomes -2147483648.
		java.math.BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			iSwitchStatus = bi.intValue();
		}
		java.math.BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2) {
			iProtocolStatus = bi2.intValue();
		}
		java.math.BigInteger bi3 = dec.deserializeInteger();
		if (null != bi3) {
			iWorkTrlStatus = bi3.intValue();
		}
		java.math.BigInteger bi4 = dec.deserializeInteger();
		if (null != bi4) {
			iProtTrlStatus = bi4.intValue();
		}
		// If tag (2, 0) is reported absent, poExAttrList keeps its previous value instead of being
		// reset.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iSwitchStatus = ");
		os.print(iSwitchStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iProtocolStatus = ");
		os.print(iProtocolStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iWorkTrlStatus = ");
		os.print(iWorkTrlStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iProtTrlStatus = ");
		os.print(iProtTrlStatus);
		os.println(',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// The list is printed last, so it ends with a bare newline instead of a comma.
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
