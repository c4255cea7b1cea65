/*
 * Holds an ordered list of OutIf records and encodes them as a SEQUENCE OF, one element after
 * another in list order. Decoding reads elements until the decoder reports the end of the
 * container. print nests each element's dump inside the list's braces.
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

public class QAsnPvModelOutIfList extends Vector implements FStruct {
	public QAsnPvModelOutIfList() {
	}

	/**
	 * Adds the same element objects rather than copies, so changing an element's byte array shows
	 * in both lists. An element of any other type fails the cast.
	 */
	public QAsnPvModelOutIfList(QAsnPvModelOutIfList seq_of) {
		Enumeration e = seq_of.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPvModelOutIf) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();

		while (e.hasMoreElements()) {
			((QAsnPvModelOutIf) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// While finishedBy reports the container unfinished, each pass decodes one fresh element
		// and appends it. An empty container leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPvModelOutIf tmp = new QAsnPvModelOutIf();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * A comma and newline go before every element after the first, and a bare newline after the
	 * last. An empty list prints only the header line and the closing brace, indented by indent
	 * spaces.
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
			((QAsnPvModelOutIf) e.nextElement()).print(os, indent + 2);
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
