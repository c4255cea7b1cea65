/*
 * Pairs the integer srhSL with a list of SID entries as one encoded sequence, written and read in
 * that order. print and toString give an indented text form of both fields.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnSrh implements FStruct {

	public QAsnSrh() {
	}

	/**
	 * srhSL is copied by value, but the list copy constructor shares its QAsnSrhSidInfo elements
	 * with the source.
	 */
	public QAsnSrh(QAsnSrh param) {
		this.srhSL = param.srhSL;
		this.sidInfoList = new QAsnSrhSidInfoList(param.sidInfoList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(srhSL));

		sidInfoList.serialize(enc);

		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr;

		seq_nr = dec.deserializeSequence();

		// If the decoder returns null, srhSL keeps its previous value, which is -1 on a fresh
		// instance. A larger number is cut to its low 32 bits by intValue.
		BigInteger biSrhSL = dec.deserializeInteger();
		if (null != biSrhSL) {
			this.srhSL = biSrhSL.intValue();
		}

		// The existing sidInfoList is appended to, so decoding twice into one instance accumulates
		// entries.
		sidInfoList.deserialize(dec);

		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		int ii;


		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("srhSL = ");

		os.print(srhSL);

		os.println(',');


		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("sidInfoList = ");

		sidInfoList.print(os, indent + 2);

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


	public int srhSL = -1;


	public QAsnSrhSidInfoList sidInfoList = new QAsnSrhSidInfoList();

}
