/*
 * Carries one int userID as a request structure that an Encoder writes and a Decoder reads back as
 * a single sequence, while print and toString render the same field as indented text. A new object
 * holds -1 in userID until a caller sets it or it is decoded.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @filename QAsonGetAllLspReq.java
 * 请求所有LSP通用请求参数
 */
public class QAsonGetAllLspReq implements FStruct {
	public QAsonGetAllLspReq() {
		super();
		userID = -1;
		}
	public QAsonGetAllLspReq(QAsonGetAllLspReq arg) {
		userID = arg.userID;
		}
	public int userID;

	public void serialize(Encoder enc) throws FStruException {
		// The number returned by serializeSequence is passed back to finishedBy, so the sequence
		// closes after its only element.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// A null integer from the decoder leaves userID as it was, which is -1 for a fresh object.
		if (null != bi)
			userID = bi.intValue();
		dec.finishedBy(seq_nr);
		}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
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
