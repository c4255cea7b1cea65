/*
 * Holds a request made of a user ID and an SNC ID byte string, and encodes it as one sequence:
 * userID as an integer, then sncID as an octet string. deserialize must read the elements in the
 * same order that serialize writes them. print renders the same fields as indented text, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetSDHSrvSNCIDReq implements FStruct {
	/**
	 * Starts at -1, so an unset ID is sent as -1. deserialize keeps the current value when the
	 * decoder yields no integer.
	 */
	public int userID = -1;
	public byte[] sncID;

	public QAsnGetSDHSrvSNCIDReq() {
	}

	public QAsnGetSDHSrvSNCIDReq(QAsnGetSDHSrvSNCIDReq arg) {
		userID = arg.userID;
		sncID = new byte[arg.sncID.length];
		System.arraycopy(arg.sncID, 0, sncID, 0, arg.sncID.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here must be passed to finishedBy after the members are written,
		// which closes this sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeOctetString(sncID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			userID = bi.intValue();
		}
		sncID = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("sncID = ");
		os.print(FStruFormat.convertToString(sncID));
		os.println();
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
