/*
 * Holds a pseudowire key, a control-word integer and an optional error result, and moves them to
 * and from an encoder/decoder sequence and an indented text dump. serialize and deserialize handle
 * the fields in the same order: key, integer, then the result under an implicit tag built from (2,
 * 0). Because of that shared order and tag, the two methods must be changed together. print writes
 * the block, and toString captures that output into a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnPwFDN2CtrlWord implements FStruct {
	public QAsnUniResID		pwKey			= new QAsnUniResID();
	/**
	 * Decoding overwrites this only when a non-null integer comes back, so -1 survives a null
	 * decode.
	 */
	public int				ctrlWord		= -1;
	public QAsnErrInfo		oResult			= null;
	public QAsnPwFDN2CtrlWord() {
	}
	/**
	 * The key and the result are rebuilt as new objects rather than shared, and a null result in
	 * arg stays null here.
	 */
	public QAsnPwFDN2CtrlWord(QAsnPwFDN2CtrlWord arg) {
		pwKey = new QAsnUniResID(arg.pwKey);
		ctrlWord = arg.ctrlWord;
		if (arg.oResult != null) {
			oResult = new QAsnErrInfo(arg.oResult);
		}
	}
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		pwKey.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(ctrlWord));
		if (oResult != null) {
			// deserialize tests for this same (2, 0) tag to detect the result, so both sides must
			// use one value.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		pwKey.deserialize(dec);
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
		  // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
		  ctrlWord = bi.intValue();
		}
		// A false from isNextOptional is taken to mean the result is present; otherwise oResult
		// keeps its prior value, null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			oResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		int ii;
		for (ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("pwKey = "); //$NON-NLS-1$
		pwKey.print(os, indent+2);
		os.println(',');
		for (ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("ctrlWord = "); //$NON-NLS-1$
		os.print(ctrlWord);
		os.println(',');
		if (oResult != null) {
			for (ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("oResult = "); //$NON-NLS-1$
			oResult.print(os, indent+2);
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
