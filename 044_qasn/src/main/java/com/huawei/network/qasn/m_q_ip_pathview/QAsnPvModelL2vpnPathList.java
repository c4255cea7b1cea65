/*
 * Holds an ordered list of L2vpnPath records and encodes them as a SEQUENCE OF, writing each
 * element as its own SEQUENCE in list order. Decoding reads elements until the decoder reports the
 * end of the container. print nests each element's dump inside the list's braces.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvModelL2vpnPathList extends Vector implements FStruct {
	public QAsnPvModelL2vpnPathList() {
	}

	/**
	 * Adds the same element objects rather than copies, so an edit to an element shows in both
	 * lists. An element of any other type fails the cast.
	 */
	public QAsnPvModelL2vpnPathList(QAsnPvModelL2vpnPathList seq_of) {
		Enumeration e = seq_of.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPvModelL2vpnPath) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();

		while (e.hasMoreElements()) {
			((QAsnPvModelL2vpnPath) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is used here as the loop test: while it returns false, each pass decodes one
		// new element and appends it. An empty container adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPvModelL2vpnPath tmp = new QAsnPvModelL2vpnPath();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Separators go between elements: a comma and newline before every element after the first,
	 * and a bare newline after the last. With two elements at indent 0, the output is the header,
	 * then two-space-indented "{...}," and "{...}", then "}". An empty list prints the header
	 * followed directly by the brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			} else
				nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			((QAsnPvModelL2vpnPath) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ++ii)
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
