/*
 * One SID entry, an integer index followed by raw bytes, encoded as a two-field sequence.
 * serialize and deserialize must keep that order. print renders the bytes through
 * FStruFormat.convertToString and ends the sid line without a comma.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;


public class QAsnSrhSidInfo implements FStruct {

	public QAsnSrhSidInfo() {
	}

	/**
	 * sidIndex is copied by value, and sid gets its own array, so a later change to either array
	 * leaves the other untouched. The source's sid must be non-null, because its length is read
	 * unconditionally.
	 */
	public QAsnSrhSidInfo(QAsnSrhSidInfo param) {
		this.sidIndex = param.sidIndex;
		this.sid = new byte[param.sid.length];
		System.arraycopy(param.sid, 0, this.sid, 0, param.sid.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(sidIndex));

		enc.serializeOctetString(sid);

		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr;

		seq_nr = dec.deserializeSequence();

		// A null result leaves sidIndex at its previous value, -1 on a new instance. intValue
		// keeps only the low 32 bits of a larger number.
		BigInteger biSidIndex = dec.deserializeInteger();
		if (null != biSidIndex) {
			this.sidIndex = biSidIndex.intValue();
		}

		// The decoded array replaces sid outright rather than being copied into the old one.
		sid = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		int ii;


		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("sidIndex = ");

		os.print(sidIndex);

		os.println(',');


		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("sid = ");

		os.print(FStruFormat.convertToString(sid));

		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');

		os.print('}');

	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}


	public int sidIndex = -1;


	public byte[] sid;

}
