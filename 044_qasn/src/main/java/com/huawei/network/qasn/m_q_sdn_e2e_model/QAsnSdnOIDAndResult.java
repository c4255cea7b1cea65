/*
 * Carries an iOID and an iErrorCode as two integers in one sequence, written and read in that
 * order by serialize and deserialize. print shows each field as a name = value line indented two
 * spaces past the given indent, and toString returns what print(os) writes.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnOIDAndResult implements FStruct {

	/**
	 * -1 is the starting value, and it stays when the decoder yields null for that integer.
	 */
	public int iOID = -1;
	public int iErrorCode = -1;

	public QAsnSdnOIDAndResult() {
	}

	public QAsnSdnOIDAndResult(QAsnSdnOIDAndResult arg) {
		this.iOID = arg.iOID;
		this.iErrorCode = arg.iErrorCode;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iOID));
		enc.serializeInteger(BigInteger.valueOf(iErrorCode));
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seqNr = dec.deserializeSequence();
		BigInteger oid = dec.deserializeInteger();
		if (null != oid) {
			iOID = oid.intValue();
		}
		BigInteger errorCode = dec.deserializeInteger();
		if (null != errorCode) {
			// Values outside the int range are cut to their low 32 bits, so a decoded -2147483649
			// becomes 2147483647.
			iErrorCode = errorCode.intValue();
		}
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
		}
		os.print("iOID");
		os.print(" = ");
		os.print(iOID);
		os.println(',');
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
		}
		os.print("iErrorCode");
		os.print(" = ");
		os.print(iErrorCode);
		os.println();
		for (int i = 0; i < indent; i++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Prints at indent 0; the bytes become a String in the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
