/*
 * Holds a request made of a user ID and a list of keys, and converts it to and from an encoded
 * sequence through Encoder and Decoder, plus an indented text form. serialize and deserialize must
 * handle the fields in the same order, userID then olstDisableCtpKey, inside one sequence.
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

public class QAsnDisableCTPReq implements FStruct {

	// * =========================================================
	// *
	// * user id
	// *
	// * =========================================================

	public int userID = -1;
	public QAsnUniResIDList olstDisableCtpKey;

	public QAsnDisableCTPReq() {
		olstDisableCtpKey = new QAsnUniResIDList();
	}

	public QAsnDisableCTPReq(final QAsnDisableCTPReq arg) {
		userID = arg.userID;
		olstDisableCtpKey = new QAsnUniResIDList(arg.olstDisableCtpKey);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here goes to finishedBy at the end, so every field written between
		// the two calls lands inside this sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		olstDisableCtpKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// A null integer leaves userID as it was, which is -1 on a fresh object; a value outside
		// int range keeps only its low 32 bits through intValue.
		if (null != bi)
			userID = bi.intValue();
		olstDisableCtpKey.deserialize(dec);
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
		os.print("olstDisableCtpKey = ");
		olstDisableCtpKey.print(os, indent + 2);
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
		// Closing the PrintStream flushes it before the bytes are read back, and the bytes become
		// text in the platform default charset.
		ps.close();
		return baos.toString();
	}

}
