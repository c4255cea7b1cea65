/*
 * Pairs a test object with a progress value as a report, and encodes, decodes and prints the two
 * as one sequence. The nested object is handled by its own methods, and percent follows it as a
 * plain integer that is always written.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPRBTestStatusRpt implements FStruct {

	public QAsnPRBSTestObj obj;
	/**
	 * Starts at -1 when the report is built. It has no tag and no null state, so it is always
	 * encoded, even when it is still -1.
	 */
	public int percent;

	public QAsnPRBTestStatusRpt() {
		this.obj = new QAsnPRBSTestObj();
		this.percent = -1;
	}

	public QAsnPRBTestStatusRpt(QAsnPRBTestStatusRpt arg) {
		this.obj = new QAsnPRBSTestObj(arg.obj);
		this.percent = arg.percent;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.obj.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.percent));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger tmp;
		int seq_nr = dec.deserializeSequence();
		this.obj.deserialize(dec);
		tmp = dec.deserializeInteger();
		// If the decoder returns null, percent keeps its earlier value, which is -1 on a freshly
		// built report.
		if (null != tmp)
			this.percent = tmp.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("obj = ");
		obj.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("percent = ");
		os.print(percent);
		os.println();
		for (ii = 0; ii < indent; ii++)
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
