/*
 * Keeps an ordered Vector of QAsnLocationInfo entries and encodes it as a SEQUENCE OF, delegating
 * each entry's encoding to the entry. Decoding keeps creating and appending entries until the
 * decoder signals the end, so the stored count follows the data.
 */
package com.huawei.network.qasn.m_q_nmlpfm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLocationInfoList extends Vector implements FStruct {
	public QAsnLocationInfoList() {
	}

	/**
	 * Shallow copy: the new list refers to the same QAsnLocationInfo objects as arg, so editing an
	 * entry shows in both lists.
	 */
	public QAsnLocationInfoList(QAsnLocationInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnLocationInfo) e
					.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnLocationInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// No entries are read from an empty SEQUENCE OF; entries already in this list remain, with
		// the decoded ones appended after them.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnLocationInfo tmp = new QAsnLocationInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Produces a header line, the entries separated by commas at indent + 2, and a closing brace
	 * at the caller's indent; an empty list prints just the header and brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnLocationInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
