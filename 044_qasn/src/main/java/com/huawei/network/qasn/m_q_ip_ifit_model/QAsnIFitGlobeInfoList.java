/*
 * Keeps an ordered list of QAsnIFitGlobeInfo items on top of Vector and encodes it as a
 * sequence-of, with each element writing itself in list order. Decoding appends a new element on
 * each pass until the decoder says the sequence-of has ended, so any existing items stay in front.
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

public class QAsnIFitGlobeInfoList extends Vector implements FStruct {
	public QAsnIFitGlobeInfoList() {
	}

	public QAsnIFitGlobeInfoList(QAsnIFitGlobeInfoList arg) {
		// Only the references are copied, so both lists point to the same element objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnIFitGlobeInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnIFitGlobeInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end of the sequence-of is checked before each element is read, so an encoded empty
		// list leaves this list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIFitGlobeInfo tmp = new QAsnIFitGlobeInfo();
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
			// For a single element at indent 0 the output is the header, then "  {...}" and a line
			// break, then "}", with no comma. An empty list prints only the header and "}".
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnIFitGlobeInfo) e.nextElement()).print(os, indent + 2);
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
