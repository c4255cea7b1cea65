/*
 * Encodes, decodes and prints a query made of a user ID and a list of keys to look up. Both fields
 * are mandatory and no implicit tag is set for either, so serialize and deserialize rely only on
 * their order inside one sequence: userID first, then lstCtpKey.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCTPAdvanceAttrReq implements FStruct {

	// * =========================================================
	// *
	// * 用户id
	// *
	// * =========================================================

	public int userID = -1;

	// * =========================================================
	// *
	// * 查询的ctpkey 列表
	// *
	// *@ ref QAsnUniResIDList
	// * =========================================================

	public QAsnUniResIDList lstCtpKey;

	public QAsnGetCTPAdvanceAttrReq() {
		// lstCtpKey is non-null after either constructor, which serialize, deserialize and print
		// depend on because they call it without a check.
		lstCtpKey = new QAsnUniResIDList();
	}

	public QAsnGetCTPAdvanceAttrReq(final QAsnGetCTPAdvanceAttrReq arg) {
		userID = arg.userID;
		lstCtpKey = new QAsnUniResIDList(arg.lstCtpKey);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		lstCtpKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// If the decoder yields null, userID keeps its prior value, which is -1 on a fresh object;
		// a value above Integer.MAX_VALUE is cut to its low 32 bits by intValue.
		if (null != bi)
			userID = bi.intValue();
		lstCtpKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested values are printed at indent + 2, so each level of nesting shifts two more spaces to
	 * the right, and the closing brace returns to the caller's indent.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstCtpKey = ");
		lstCtpKey.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
