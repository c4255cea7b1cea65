/*
 * Keeps an ordered raw Vector of QAsnUserGroupBindInstance elements and encodes or decodes it as a
 * SEQUENCE OF. Each element's serialize, deserialize and print does the per-item work. An element
 * of any other type causes a ClassCastException when the list is serialized or printed.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUserGroupBindInstanceList extends Vector implements FStruct {
	public QAsnUserGroupBindInstanceList() {
	}

	/**
	 * Adds the same element references rather than copies, so both lists share the same
	 * QAsnUserGroupBindInstance objects.
	 */
	public QAsnUserGroupBindInstanceList(QAsnUserGroupBindInstanceList fsobj) {
		for (Enumeration e = fsobj.elements(); e.hasMoreElements();) {
			addElement((QAsnUserGroupBindInstance) ((QAsnUserGroupBindInstance) e
					.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnUserGroupBindInstance) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends decoded elements until finishedBy reports the end of the sequence-of. Existing
	 * contents are kept, and input with no elements adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		for (; dec.finishedBy(seq_of_nr) == false;) {
			QAsnUserGroupBindInstance tmp = new QAsnUserGroupBindInstance();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// The "," and newline go between elements, and a newline follows the last, so elements
			// A and B print as A, a comma line, B, a newline, then the brace. An empty list prints
			// only the header line and the brace.
			if (nonePrinted == false)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnUserGroupBindInstance) e.nextElement()).print(os, indent + 2);
			if (e.hasMoreElements() == false)
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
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
