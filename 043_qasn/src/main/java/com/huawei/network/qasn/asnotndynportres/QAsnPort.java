/*
 * Pairs a path index with a boolean flag and converts them to and from an encoded sequence or
 * text. Both fields are mandatory and are written and read in the same order: the index first,
 * then the boolean.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPort implements FStruct {

	/**
	 * Must not be null, because serialize, deserialize and print all call it directly, and
	 * deserialize fills this existing object rather than creating a new one.
	 */
	public QAsnPathIndex port = new QAsnPathIndex();
	public boolean bIsFiberSrc;

	public QAsnPort() {}

	/**
	 * Builds a new QAsnPathIndex from arg's index instead of reusing arg's field.
	 */
	public QAsnPort(QAsnPort arg) {
		this.port = new QAsnPathIndex(arg.port);
		this.bIsFiberSrc = arg.bIsFiberSrc;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.port.serialize(enc);
		enc.serializeBoolean(this.bIsFiberSrc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.port.deserialize(dec);
		this.bIsFiberSrc = dec.deserializeBoolean();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("port = ");
		this.port.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("bIsFiberSrc = ");
		os.print(this.bIsFiberSrc);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
