/*
 * Holds a source and a sink integer identifier and writes them through an Encoder as one sequence
 * of two integers, source first. deserialize reads them back in the same order. print and toString
 * render the pair as indented text. If the order changes in serialize but not in deserialize, the
 * two values swap on a round trip.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnNEIDPair implements FStruct {
	public QAsnSdnNEIDPair() {
		super();
	}

	public QAsnSdnNEIDPair(QAsnSdnNEIDPair arg) {
		super();
		iSrcNeID = arg.iSrcNeID;
		iSnkNeID = arg.iSnkNeID;
	}

	/**
	 * -1 stays in place when no value is set. deserialize also keeps the current value whenever
	 * the decoder yields null.
	 */
	public int iSrcNeID = -1;

	public int iSnkNeID = -1;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iSrcNeID));
		enc.serializeInteger(BigInteger.valueOf(iSnkNeID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		if (null != bi)
			iSrcNeID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			iSnkNeID = bi.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iSrcNeID");
		os.print(" = ");
		os.print(iSrcNeID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iSnkNeID");
		os.print(" = ");
		os.print(iSnkNeID);
		os.println();
		for (ii = 0; ii < indent; ++ii)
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
