/*
 * Encodes, decodes and prints a request made of a user ID and a list of keys to enable. serialize
 * writes userID and then the list inside one sequence, and deserialize must read them back in that
 * same order. print puts each field on its own line, indented two spaces deeper than the caller's
 * indent.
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

public class QAsnEnableCTPReq implements FStruct {

	// * =========================================================
	// *
	// * user id
	// *
	// * =========================================================

	public int userID = -1;

	// * =========================================================
	// *
	// * enable ctp id list
	// *
	// *@ ref QAsnUniResIDList
	// * =========================================================
	public QAsnUniResIDList olstEnableCtpKey;

	public QAsnEnableCTPReq() {
		olstEnableCtpKey = new QAsnUniResIDList();
	}

	/**
	 * Copies userID and builds a new list through the list's copy constructor; a null argument
	 * throws NullPointerException.
	 */
	public QAsnEnableCTPReq(final QAsnEnableCTPReq arg) {
		userID = arg.userID;
		olstEnableCtpKey = new QAsnUniResIDList(arg.olstEnableCtpKey);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		olstEnableCtpKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		olstEnableCtpKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output is '{ -- SEQUENCE --', then '  userID = -1,', then '
	 * olstEnableCtpKey = ' followed by the list's own text, and then '}' on its own line with no
	 * trailing newline.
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
		os.print("olstEnableCtpKey = ");
		olstEnableCtpKey.print(os, indent + 2);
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
