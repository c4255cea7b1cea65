/*
 * Keeps QAsnTnlTrlBaseInfo elements in a raw Vector and writes, reads and prints them in element
 * order as a sequence-of. Any element of another type makes the casts in these methods throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTnlTrlBaseInfoList extends Vector implements FStruct {
	public QAsnTnlTrlBaseInfoList() {
	}

	/**
	 * Shares the element objects with the source list rather than copying them.
	 */
	public QAsnTnlTrlBaseInfoList(QAsnTnlTrlBaseInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnTnlTrlBaseInfo) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnTnlTrlBaseInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one element until finishedBy reports the end. The list is not emptied
		// first, so decoded elements follow any existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTnlTrlBaseInfo tmp = new QAsnTnlTrlBaseInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2;) {
				os.print(' ');
				ii++;
			}
			((QAsnTnlTrlBaseInfo) e.nextElement()).print(os, indent + 2);
			// After the last element a newline takes the place of the comma. An empty list prints
			// only the header line and then, after indent spaces, the closing brace.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent;) {
			os.print(' ');
			ii++;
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
