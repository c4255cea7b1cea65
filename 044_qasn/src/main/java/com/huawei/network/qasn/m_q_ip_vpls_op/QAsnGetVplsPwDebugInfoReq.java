/*
 * Holds a request of a resource-ID list, a BigInteger user ID and an optional BigInteger, and
 * encodes or decodes it as one sequence. Both numbers pass between the fields and the encoder with
 * no conversion to int, so nothing is narrowed here. The optional value is written only when it is
 * non-null, under an implicit tag built from (2, 0). deserialize reads it only when the decoder
 * does not report that tag as optional next. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVplsPwDebugInfoReq implements FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstPwIndentifier;
	public BigInteger iUserID;
	public BigInteger poBestEffort;

	/**
	 * iUserID stays null here. serialize passes it to the encoder and print calls toString on it,
	 * so it needs a value before either is used.
	 */
	public QAsnGetVplsPwDebugInfoReq() {
		lstPwIndentifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();

		poBestEffort = null;
	}

	public QAsnGetVplsPwDebugInfoReq(QAsnGetVplsPwDebugInfoReq arg) {
		lstPwIndentifier = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(
				arg.lstPwIndentifier);
		iUserID = arg.iUserID;
		poBestEffort = null;
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstPwIndentifier.serialize(enc);
		enc.serializeInteger(iUserID);
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poBestEffort);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		lstPwIndentifier.deserialize(dec);
		iUserID = dec.deserializeInteger();
		// The decoded value is assigned directly, so a present element that decodes to null leaves
		// poBestEffort null. The Integer-based requests handle this differently: they preset the
		// field to 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poBestEffort = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstPwIndentifier = ");
		lstPwIndentifier.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		if (poBestEffort != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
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

/* end of file */
