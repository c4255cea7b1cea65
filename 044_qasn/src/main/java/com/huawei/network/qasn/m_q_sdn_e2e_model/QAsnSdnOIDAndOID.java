/*
 * Carries two int values as a two-field sequence. serialize writes iOID1 and then iOID2 as
 * integers inside one sequence, and deserialize reads them back in that same order, so the two
 * orders must stay matched. print renders both fields as indented text, and toString captures that
 * text as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnOIDAndOID implements FStruct {

	/**
	 * Both fields start at -1, and deserialize keeps that value when the decoder returns null for
	 * a field.
	 */
	public int iOID1 = -1;
	public int iOID2 = -1;

	public QAsnSdnOIDAndOID() {
	}

	public QAsnSdnOIDAndOID(QAsnSdnOIDAndOID arg) {
		this.iOID1 = arg.iOID1;
		this.iOID2 = arg.iOID2;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iOID1));
		enc.serializeInteger(BigInteger.valueOf(iOID2));
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seqNr = dec.deserializeSequence();
		BigInteger oid1 = dec.deserializeInteger();
		if (null != oid1) {
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
			iOID1 = oid1.intValue();
		}
		BigInteger oid2 = dec.deserializeInteger();
		if (null != oid2) {
			iOID2 = oid2.intValue();
		}
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
		}
		os.print("iOID1");
		os.print(" = ");
		os.print(iOID1);
		os.println(',');
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
		}
		os.print("iOID2");
		os.print(" = ");
		os.print(iOID2);
		os.println();
		for (int i = 0; i < indent; i++)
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
