/*
 * Encodes, decodes and prints a request that pairs a user ID with a list of keys. serialize opens
 * a sequence, writes userID and then olstCtpKey, and closes the sequence with the number
 * serializeSequence returned. deserialize mirrors those steps in the same order, so a field added
 * to one method has to be added to the other in the same position.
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

public class QAsnGetCTPStatusFromDevReq implements FStruct {

	// * =========================================================
	// *
	// * user id
	// *
	// * =========================================================

	public int userID = -1;

	// * =========================================================
	// *
	// * list of CTP key
	// *
	// *@ ref QAsnUniResIDList
	// * =========================================================

	public QAsnUniResIDList olstCtpKey;

	public QAsnGetCTPStatusFromDevReq() {
		olstCtpKey = new QAsnUniResIDList();
	}

	/**
	 * A null argument throws NullPointerException, and the list is built anew through its copy
	 * constructor rather than having its reference shared.
	 */
	public QAsnGetCTPStatusFromDevReq(final QAsnGetCTPStatusFromDevReq arg) {
		userID = arg.userID;
		olstCtpKey = new QAsnUniResIDList(arg.olstCtpKey);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		olstCtpKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		// The list decodes itself from the same decoder and consumes the elements that follow
		// userID, so finishedBy is reached only after the list is done.
		olstCtpKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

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
		os.print("olstCtpKey = ");
		olstCtpKey.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		// The text is the same as print(os) with indent 0. It is captured through an in-memory
		// stream that is closed to flush it before the bytes are turned into a String with the
		// platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
