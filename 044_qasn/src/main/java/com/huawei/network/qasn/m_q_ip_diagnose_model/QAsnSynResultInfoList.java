/*
 * A SEQUENCE OF result entries stored in a Vector. Every element is cast to QAsnSynResultInfo, so
 * other types must not be added. serialize writes each element between serializeSequenceOf and
 * finishedBy, and deserialize appends decoded entries until finishedBy reports the end of the
 * sequence.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSynResultInfoList extends Vector implements FStruct {

	public QAsnSynResultInfoList() {
	}

	/**
	 * The copy shares element objects with the source, so a change to an entry through either list
	 * is seen in both.
	 */
	public QAsnSynResultInfoList(QAsnSynResultInfoList param) {
		for (Enumeration e = param.elements(); e.hasMoreElements();) {
			this.addElement((QAsnSynResultInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnSynResultInfo) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();

		// Each pass decodes into a new QAsnSynResultInfo and appends it, so entries already in the
		// list stay at the front.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSynResultInfo tmp;
			tmp = new QAsnSynResultInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}

	}

	/**
	 * Commas separate entries, the last entry is followed by a line break, and an empty list
	 * prints only the header and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');

			((QAsnSynResultInfo) e.nextElement()).print(os, indent + 2);

			if (!e.hasMoreElements())
				os.println();
		}

		for (int ii = 0; ii < indent; ii++)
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

}
