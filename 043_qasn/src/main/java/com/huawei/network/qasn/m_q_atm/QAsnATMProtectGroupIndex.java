/*
 * Holds two integer identifiers, neID and pgID, and encodes and decodes them as a sequence in that
 * order; print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMProtectGroupIndex implements FStruct {
	/**
	 * Both fields start at -1, and serialize sends -1 for a field that was never set.
	 */
	public int neID = -1;

	public int pgID = -1;

	public QAsnATMProtectGroupIndex(QAsnATMProtectGroupIndex arg) {
		this.neID = arg.neID;
		this.pgID = arg.pgID;
	}
	
	public QAsnATMProtectGroupIndex() {
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.neID));

		enc.serializeInteger(BigInteger.valueOf(this.pgID));

		enc.finishedBy(seq_nr);
	}

	/**
	 * A null integer from the decoder leaves the current value; any other value is cut to an int
	 * by intValue.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger neID = dec.deserializeInteger();
		if (null!=neID) {
			this.neID = neID.intValue();
		}
		BigInteger pgID = dec.deserializeInteger();
		if (null!=pgID) {
			this.pgID = pgID.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Example at indent 0 with neID 5 and pgID 7: '{ -- SEQUENCE --', then '  neID = 5,', then '
	 * pgID = 7', then '}' with no trailing newline.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("pgID = ");
		os.print(this.pgID);
		os.println();

		for (int ii=0; ii < indent; ii++) os.print(' ');
			os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
