/*
 * Keeps an ordered Vector of QAsnMultiCastVpnAps records and converts it to and from a SEQUENCE
 * OF, with each element encoding itself in list order. print lists the elements comma-separated
 * between braces.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMultiCastVpnApsList extends Vector implements FStruct {

	public QAsnMultiCastVpnApsList() {
	}

	/**
	 * The new list holds the same element objects as the source, so a change made to an element
	 * through either list shows in both.
	 */
	public QAsnMultiCastVpnApsList(QAsnMultiCastVpnApsList list) {
		for (Enumeration e = list.elements(); e.hasMoreElements();) {
			addElement((QAsnMultiCastVpnAps)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnMultiCastVpnAps)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Reads elements until finishedBy reports the end of the sequence. Each record is appended
		// after any already in the list, and an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnMultiCastVpnAps tmp = new QAsnMultiCastVpnAps();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Elements after the first are preceded by a comma line break, and a line break follows the
	 * last one. An empty list prints the header line followed directly by the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}

			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnMultiCastVpnAps)e.nextElement()).print(os, indent + 2);

			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
