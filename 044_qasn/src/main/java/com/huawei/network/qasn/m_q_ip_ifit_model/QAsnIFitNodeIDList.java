/*
 * Keeps an ordered list of QAsnIFitNodeID items on top of Vector and encodes it as a sequence-of
 * of those items in list order. Decoding creates and appends one new element per pass until the
 * decoder reports that the sequence-of has ended.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFitNodeIDList extends Vector implements FStruct {
	public QAsnIFitNodeIDList() {
	}

	public QAsnIFitNodeIDList(QAsnIFitNodeIDList arg) {
		// This is a shallow copy: the elements are the same objects as in arg, not duplicates.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnIFitNodeID) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnIFitNodeID) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Because the end test comes before each read, the loop adds exactly as many elements as
		// the encoded sequence-of holds, and none if it is empty.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIFitNodeID tmp = new QAsnIFitNodeID();
			tmp.deserialize(dec);
			addElement(tmp);
		}
		return;
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// With three elements the output has two comma-terminated lines followed by the last
			// element and a line break. Nested elements are indented two more than the list.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnIFitNodeID) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
		return;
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
