/*
 * Holds a request made of two integers, srvType and eTag, and encodes them as a SEQUENCE in that
 * order. deserialize reads them back in the same order. Both fields start out null and must be set
 * before serialize or print is called.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSrvInfoReq implements FStruct {

	public BigInteger srvType;

	public BigInteger eTag;

	public QAsnGetSrvInfoReq() {
	}

	/**
	 * Both values are immutable BigIntegers, so copying the references gives an independent
	 * object.
	 */
	public QAsnGetSrvInfoReq(QAsnGetSrvInfoReq init_arg) {
		srvType = init_arg.srvType;
		eTag = init_arg.eTag;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(srvType);
		enc.serializeInteger(eTag);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		// The decoder must present srvType first and eTag second, to match the write order in
		// serialize.
		int seq_nr = dec.deserializeSequence();
		srvType = dec.deserializeInteger();
		eTag = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("srvType = ");
		// Throws NullPointerException if srvType is still null, and the same holds for eTag below.
		os.print(srvType.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("eTag = ");
		os.print(eTag.toString());
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		// The closing brace is not followed by a newline, so an enclosing print can add one.
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a printable representation
	 * 
	 * @return printable string
	 */
	public String toString() {
		// dump to byte array stream and convert to string
		// no system resources to close here.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
