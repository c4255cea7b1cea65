/*
 * Carries userID, poBestEffort and a QAsnL2L3TestBaseList as an ASN.1 SEQUENCE in which all three
 * are mandatory and handled in this order. In QAsnStopL2L3LBTestReq poBestEffort is an optional
 * Integer; here it is a plain int that is always encoded, decoded and printed. The nested list
 * encodes and prints itself at the next indent level.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnStopL2L3LTTestReq ASN.1 SEQUENCE.
 */
public class QAsnStopL2L3LTTestReq implements FStruct {
	public int userID = -1;
	/**
	 * When the caller never sets this field, -1 is encoded as is.
	 */
	public int poBestEffort = -1;
	public QAsnL2L3TestBaseList lstTest = new QAsnL2L3TestBaseList();
	public QAsnStopL2L3LTTestReq() {
	}
	/**
	 * Primitives are copied by value and the list through its own copy constructor, which gives an
	 * independent object.
	 */
	public QAsnStopL2L3LTTestReq(QAsnStopL2L3LTTestReq arg) {
		userID = arg.userID;
		poBestEffort = arg.poBestEffort;
		lstTest = new QAsnL2L3TestBaseList(arg.lstTest);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(poBestEffort));
		lstTest.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			userID = bi.intValue();
		}
		// Each integer that decodes to null leaves its field unchanged, so a fresh object keeps
		// -1. intValue wraps values beyond int range.
		bi = dec.deserializeInteger();
		if (null != bi) {
			poBestEffort = bi.intValue();
		}
		lstTest.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/**
	 * Each field line gets indent + 2 spaces. The list, as the last field, ends with a plain
	 * newline, and the closing brace sits at indent spaces.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("poBestEffort = ");
		os.print(poBestEffort);
		os.println(',');
		{
			final int ii_max = indent + 2;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print("lstTest = ");
		lstTest.print(os, indent + 2);
		os.println();
		{
			final int ii_max = indent;
			for (int ii = 0; ii < ii_max; ii++) {
				os.print(' ');
			}
		}
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
