/*
 * Pairs a protection-group key with an optional error result, and moves them to and from an
 * encoder/decoder sequence and a text dump. serialize writes the key and then, if present, the
 * result under an implicit tag built from (2, 0). deserialize reads the same order and checks that
 * tag to decide whether a result follows.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnPwProtectGrpActResult implements FStruct {
	/**
	 * A fresh key has all three fields at -1, so a new object encodes without setting it.
	 */
	public QAsnPwProtectGrpKey	pgKey			= new QAsnPwProtectGrpKey();
	public QAsnErrInfo			poResult		= null;
	public QAsnPwProtectGrpActResult() {
	}
	/**
	 * Both the key and any result are rebuilt as new objects; a null result in arg stays null.
	 */
	public QAsnPwProtectGrpActResult(QAsnPwProtectGrpActResult arg) {
		pgKey = new QAsnPwProtectGrpKey(arg.pgKey);
		if (arg.poResult != null) {
			poResult = new QAsnErrInfo(arg.poResult);
		}
	}
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		pgKey.serialize(enc);
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		pgKey.deserialize(dec);
		// The result is built only when isNextOptional returns false for the (2, 0) tag; otherwise
		// poResult keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		int ii;
		for (ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("pgKey = "); //$NON-NLS-1$
		pgKey.print(os, indent+2);
		os.println(',');
		// With no result the block ends right after the key line, which still carries its trailing
		// comma.
		if (poResult != null) {
			for (ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("poResult = "); //$NON-NLS-1$
			poResult.print(os, indent+2);
			os.println();
		}
		for (ii=0;ii<indent;ii++) { os.print(' '); }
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
