/*
 * Ordered Vector of measurement results that is encoded, decoded and printed as one sequence-of,
 * with each element handled by QAsnTDMeasureResult.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTDMeasureResultList extends Vector implements FStruct {
	public QAsnTDMeasureResultList() {
	}

	/**
	 * Shallow copy: both lists end up holding the same QAsnTDMeasureResult objects.
	 */
	public QAsnTDMeasureResultList(QAsnTDMeasureResultList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((QAsnTDMeasureResult) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnTDMeasureResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoding stops when finishedBy reports the end of this sequence-of; new results are
		// appended, so calling this on a non-empty list keeps the old elements in front.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTDMeasureResult tmp = new QAsnTDMeasureResult();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Each element must be a QAsnTDMeasureResult with isFinish set, or printing it throws.
	 */
	public void print(PrintStream os, int indent) {
		int ii = 0;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}

			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((QAsnTDMeasureResult) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * The bytes are turned into a String with the platform default charset, since neither the
	 * PrintStream nor toString names one.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);

		ps.close();
		return baos.toString();
	}
}
