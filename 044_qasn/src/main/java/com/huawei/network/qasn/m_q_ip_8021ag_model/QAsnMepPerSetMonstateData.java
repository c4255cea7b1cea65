/*
 * Carries one record of four integer fields, a resource identifier and an optional return value,
 * and encodes it as a sequence. serialize and deserialize must visit fields in the same order:
 * neID, iEventID, periodType, monitorStatus, mepFDN, then poReturn under an implicit tag built
 * from (2, 0). Integers default to -1, and that value stays when the decoder yields none. print
 * writes one indented "name = value" line per field, with mepFDN and poReturn printed two spaces
 * deeper.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMepPerSetMonstateData implements FStruct {
	public QAsnMepPerSetMonstateData() {
	}

	/**
	 * Integers are copied by value and mepFDN through its own copy constructor; poReturn is
	 * deep-copied only when present, so a copy of a record without it keeps null.
	 */
	public QAsnMepPerSetMonstateData(QAsnMepPerSetMonstateData arg) {
		neID = arg.neID;
		iEventID = arg.iEventID;
		periodType = arg.periodType;
		monitorStatus = arg.monitorStatus;
		mepFDN = new QAsnUniResID(arg.mepFDN);
		if (arg.poReturn != null) {
			poReturn = new QAsnSingleReturn(arg.poReturn);
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(iEventID));
		enc.serializeInteger(BigInteger.valueOf(periodType));
		enc.serializeInteger(BigInteger.valueOf(monitorStatus));
		mepFDN.serialize(enc);
		// The optional part is written only when set, and the implicit tag is set just before it
		// so the element is marked with that tag; deserialize checks for the same tag, so both
		// sides must change together.
		if (poReturn != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poReturn.serialize(enc);
		}
		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// A null result leaves neID at -1; intValue keeps only the low 32 bits, so a decoded value
		// outside the int range wraps instead of failing. The three integers below follow the same
		// rule.
		BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue) {
			neID = neIDValue.intValue();
		}
		BigInteger iEventIDValue = dec.deserializeInteger();
		if (null != iEventIDValue) {
			iEventID = iEventIDValue.intValue();
		}
		BigInteger periodTypeValue = dec.deserializeInteger();
		if (null != periodTypeValue) {
			periodType = periodTypeValue.intValue();
		}
		BigInteger monitorStatusValue = dec.deserializeInteger();
		if (null != monitorStatusValue) {
			monitorStatus = monitorStatusValue.intValue();
		}
		// Decodes into the instance the field already holds, which the field initializer creates,
		// rather than a new one.
		mepFDN.deserialize(dec);
		// The code takes a false result to mean the tagged element follows; only then is a new
		// poReturn created, otherwise the field is left as it was.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poReturn = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poReturn.deserialize(dec);
		}
		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iEventID = ");
		os.print(iEventID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("periodType = ");
		os.print(periodType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("monitorStatus = ");
		os.print(monitorStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("mepFDN = ");
		mepFDN.print(os, indent + 2);
		// This comma is printed whether or not a poReturn line follows.
		os.println(',');
		if (poReturn != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poReturn = ");
			poReturn.print(os, indent + 2);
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

	/**
	 * Closing the PrintStream flushes it into the buffer before the bytes are turned into a String
	 * with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	public int neID = -1;
	public int iEventID = -1;
	public int periodType = -1;
	public int monitorStatus = -1;
	public QAsnUniResID mepFDN = new QAsnUniResID();
	public QAsnSingleReturn poReturn = null;
}
