/*
 * Keeps an ordered list of QAsnInstanceBasic items on top of Vector and encodes it as a
 * sequence-of, with each element serialized in list order. Decoding appends a new element on each
 * pass until the decoder reports that the sequence-of is finished, so existing items are kept
 * ahead of the decoded ones.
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

public class QAsnInstanceBasicList extends Vector implements FStruct {
	public QAsnInstanceBasicList() {
	}

	public QAsnInstanceBasicList(QAsnInstanceBasicList arg) {
		// Element references are shared with arg, not duplicated.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnInstanceBasic) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnInstanceBasic) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops as soon as the decoder reports the end of the sequence-of, so an encoded
		// empty list adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnInstanceBasic tmp = new QAsnInstanceBasic();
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
			// Commas go only between elements, and a line break follows the last one. For example,
			// two items at indent 2 are printed with 4 spaces each, and the closing brace has 2.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnInstanceBasic) e.nextElement()).print(os, indent + 2);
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
