/*
 * Keeps an ordered list of QAsnIFitFlowInstance items on top of Vector and encodes it as a
 * sequence-of, with each element encoding itself in list order. deserialize appends a new element
 * on each pass until the decoder reports that the sequence-of has ended, so it adds to any items
 * already in the list.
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

public class QAsnIFitFlowInstanceList extends Vector implements FStruct {
	public QAsnIFitFlowInstanceList() {
	}

	public QAsnIFitFlowInstanceList(QAsnIFitFlowInstanceList arg) {
		// Copies references only, so the new list holds the same element objects as arg and a
		// change to an element shows in both lists.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnIFitFlowInstance) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnIFitFlowInstance) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check runs before each element, so an empty encoded list adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIFitFlowInstance tmp = new QAsnIFitFlowInstance();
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
			// Separators go only between elements. For two items at indent 0 the output is the
			// header line, "  {...}," then "  {...}" and a line break, then "}".
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnIFitFlowInstance) e.nextElement()).print(os, indent + 2);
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
