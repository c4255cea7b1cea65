/*
 * An ordered list of QAsnLeaf elements that encodes as a SEQUENCE OF. serialize opens a
 * sequence-of, writes each element in index order, and closes it with the number the open call
 * returned. deserialize reads elements until the decoder reports that numbered sequence-of is
 * finished. print renders the list as an indented block, and toString captures that rendering as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafs extends Vector implements FStruct {
	public QAsnLeafs() {
	}

	/**
	 * Copies element references, so both lists share the same QAsnLeaf objects; an element that is
	 * not a QAsnLeaf throws ClassCastException.
	 */
	public QAsnLeafs(QAsnLeafs arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnLeaf) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnLeaf) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are appended after whatever the list already holds, and an empty
		// encoded sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnLeaf tmp = new QAsnLeaf();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// A comma and newline go before every element except the first, and a newline follows
			// the last, so an empty list prints only the header line and the closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnLeaf) e.nextElement()).print(os, indent + 2);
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

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
