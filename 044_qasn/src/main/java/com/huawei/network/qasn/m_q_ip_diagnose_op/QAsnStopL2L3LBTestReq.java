/*
 * Carries userID, an optional poBestEffort and a QAsnL2L3TestBaseList as an ASN.1 SEQUENCE. A null
 * poBestEffort stands for the absent field: serialize skips it and print omits its line.
 * deserialize fills it only when the next element carries the implicit tag built from (2, 0). The
 * list encodes, decodes and prints itself between the sequence open and finishedBy.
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
 * QAsnStopL2L3LBTestReq ASN.1 SEQUENCE.
 */
public class QAsnStopL2L3LBTestReq implements FStruct {
	public int userID = -1;
	/**
	 * null means the optional element is not encoded at all.
	 */
	public Integer poBestEffort = null;
	public QAsnL2L3TestBaseList lstTest = new QAsnL2L3TestBaseList();
	public QAsnStopL2L3LBTestReq() {
	}
	public QAsnStopL2L3LBTestReq(QAsnStopL2L3LBTestReq arg) {
		userID = arg.userID;
		// Integer is immutable, so sharing the reference is enough. A null source leaves this
		// field null.
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
		lstTest = new QAsnL2L3TestBaseList(arg.lstTest);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poBestEffort != null) {
			// The implicit tag takes the place of the plain integer tag, and deserialize checks
			// for this same tag to tell the optional element from the list that follows.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}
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
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The field is set to 0 first, so a present element whose integer decodes to null
			// yields 0 rather than null. When the tag is absent, poBestEffort keeps its previous
			// value, which is null on a fresh object.
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poBestEffort = bi.intValue();
			}
		}
		lstTest.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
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
		if (poBestEffort != null) {
			{
				final int ii_max = indent + 2;
				for (int ii = 0; ii < ii_max; ii++) {
					os.print(' ');
				}
			}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println(',');
		}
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
