/*
 * Keeps an ordered, typed list of QAsnSPRingReservedBandwith records and encodes, decodes and
 * prints it as a sequence-of by calling each element's own methods in list order.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingReservedBandwithList extends Vector<QAsnSPRingReservedBandwith> implements FStruct{

	/**
	 *
	 * @see QAsnSPRingReservedBandwith
	 */

	public QAsnSPRingReservedBandwithList() {}

	/**
	 * Copies references only: both lists then hold the same record objects, so a change to one
	 * record shows in both.
	 */
	public QAsnSPRingReservedBandwithList(QAsnSPRingReservedBandwithList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnSPRingReservedBandwith) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnSPRingReservedBandwith) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes one record after another until finishedBy reports the end of the sequence-of.
		// New records are appended after any already held.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSPRingReservedBandwith tmp = new QAsnSPRingReservedBandwith();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * For two records at indent 0: the header, two spaces and the first record, a comma line, two
	 * spaces and the second record, a newline, then '}'.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			((QAsnSPRingReservedBandwith) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0;  ii < indent;  ii++) {
			os.print(' ');
		}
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

};
