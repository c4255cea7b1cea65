/*
 * Keeps QAsnLagComInfo records in a Vector and encodes them as a SEQUENCE OF, with each record
 * encoding itself in list order.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLagComInfoList extends Vector implements FStruct {

	public QAsnLagComInfoList() {
	}

	/**
	 * Copies references only, so the records are shared with arg, not cloned.
	 */
	public QAsnLagComInfoList(QAsnLagComInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnLagComInfo) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here marks the open SEQUENCE OF and is passed to finishedBy once
		// every element is written.
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnLagComInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test: records are decoded until it reports the sequence closed,
		// each appended after any existing elements.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnLagComInfo tmp = new QAsnLagComInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		// A comma precedes each element after the first, and only the last element is followed by
		// a newline. For example, three elements print as "a,", "b,", "c", then "}".
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			((QAsnLagComInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii += 1)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
