/*
 * Holds three int fields, neID, protectGrpID and protectType, and encodes them as a sequence of
 * integers in that fixed order. deserialize reads them back in the same order, and print lists
 * them one per line inside braces. toString captures print's output into a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnPwProtectGrpKey implements FStruct {
	/**
	 * -1 marks a field that was neither set nor decoded, since deserialize skips any integer that
	 * comes back null.
	 */
	public int neID						= -1;
	public int protectGrpID				= -1;
	public int protectType				= -1;
	public QAsnPwProtectGrpKey() {
	}
	public QAsnPwProtectGrpKey(QAsnPwProtectGrpKey arg) {
		neID = arg.neID;
		protectGrpID = arg.protectGrpID;
		protectType = arg.protectType;
	}
	/**
	 * The write order here must match the read order in deserialize, or fields land in the wrong
	 * variables.
	 */
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		enc.serializeInteger(java.math.BigInteger.valueOf(protectGrpID));
		enc.serializeInteger(java.math.BigInteger.valueOf(protectType));
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
		  // intValue keeps the low 32 bits, so 2^32 + 3 decodes as 3.
		  neID = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
		  protectGrpID = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
		  protectType = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		int ii;
		for (ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("neID = "); //$NON-NLS-1$
		os.print(neID);
		os.println(',');
		for (ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("protectGrpID = "); //$NON-NLS-1$
		os.print(protectGrpID);
		os.println(',');
		for (ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("protectType = "); //$NON-NLS-1$
		os.print(protectType);
		// The last field ends the line with no comma, so at indent 0 the output is header, "neID =
		// 1,", "protectGrpID = 2,", "protectType = 3", then "}".
		os.println();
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
