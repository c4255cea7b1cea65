/*
 * Carries one request of three public fields and moves it through the encoder and decoder as a
 * single sequence. serialize writes the MA list, then the user id as an integer, then bestEffort
 * only when it is non-null; deserialize reads the same fields back in the same order. print
 * renders an indented text form, and toString captures that text in memory. Encoder and decoder
 * must stay in step: both depend on the field order and on the same (2, 0) implicit tag for the
 * optional part.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMABaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSrvs8021agCfgReq implements FStruct {
	public QAsnGetSrvs8021agCfgReq() {
	}

	/**
	 * The list is copied through its own copy constructor, so the two objects do not share it.
	 * bestEffort is shared by reference, which is harmless because Integer is immutable.
	 */
	public QAsnGetSrvs8021agCfgReq(QAsnGetSrvs8021agCfgReq o) {
		lstMAInfo = new QAsnMABaseList(o.lstMAInfo);
		iUserID = o.iUserID;
		if (o.bestEffort != null)
			bestEffort = o.bestEffort;
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here identifies the open sequence and must be passed to finishedBy
		// after the last field is written.
		int seq_nr = enc.serializeSequence();
		// encode lstMAInfo
		lstMAInfo.serialize(enc);
		// encode iUserID
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		// optional bestEffort
		if (bestEffort != null) {
			// The implicit tag is set right before the value it marks, and deserialize expects the
			// same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// decode lstMAInfo
		lstMAInfo.deserialize(dec);
		// decode iUserID
		BigInteger bi = dec.deserializeInteger();
		// A null result leaves iUserID at its previous value, which is -1 on a fresh object.
		if (null != bi)
			iUserID = bi.intValue();
		// optional bestEffort
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Reached only when isNextOptional reports false for the tag. bestEffort stays 0 if
			// the decoder then yields null; otherwise intValue keeps the low 32 bits, so 2^32 + 5
			// becomes 5.
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
				bestEffort = bi1.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int offset) {
		int ii;
		os.println("{ -- SEQUENCE --");
		// print lstMAInfo
		for (ii = 0; ii < offset + 2; ii++) {
			os.print(' ');
		}
		os.print("lstMAInfo = ");
		lstMAInfo.print(os, offset + 2);
		os.println(',');
		// print iUserID
		for (ii = 0; ii < offset + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		// print bestEffort
		if (bestEffort != null) {
			for (ii = 0; ii < offset + 2; ii++) {
				os.print(' ');
			}
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println();
		}
		for (ii = 0; ii < offset; ii++) {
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

	// ***** field definitions ****************************
	// field variable declaration: lstMAInfo
	public QAsnMABaseList lstMAInfo = new QAsnMABaseList();
	// field variable declaration: iUserID
	public int iUserID = -1;
	// field variable declaration: bestEffort
	public Integer bestEffort = null;
}
