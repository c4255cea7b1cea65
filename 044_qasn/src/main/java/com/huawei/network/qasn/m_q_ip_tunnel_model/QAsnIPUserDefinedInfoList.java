/*
 * Keeps an ordered list of QAsnIPDefinedInfo records and converts it to and from an encoded
 * SEQUENCE OF. The records' own serialize, deserialize and print do the work for each element, in
 * list order.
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

public class QAsnIPUserDefinedInfoList extends Vector implements FStruct {
	public QAsnIPUserDefinedInfoList() {
	}

	public QAsnIPUserDefinedInfoList(QAsnIPUserDefinedInfoList arg) {
		QAsnIPDefinedInfo tmp = null;
		for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement(tmp)) {
			tmp = (QAsnIPDefinedInfo) (QAsnIPDefinedInfo) e.nextElement();
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		QAsnIPDefinedInfo tmp = null;
		// The update clause runs after each cast in the body, so every element is encoded in
		// order. For an empty list, only the opening and closing calls happen.
		for (Enumeration e = elements(); e.hasMoreElements(); tmp.serialize(enc)) {
			tmp = (QAsnIPDefinedInfo) (QAsnIPDefinedInfo) e.nextElement();
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIPDefinedInfo tmp = new QAsnIPDefinedInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * For two elements at indent 0, the output is the header line, then each element indented two
	 * spaces with a comma after the first, then a newline and a closing brace at column 0. An
	 * empty list prints only the header line and the brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		QAsnIPDefinedInfo tmp = null;
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			tmp = (QAsnIPDefinedInfo) (QAsnIPDefinedInfo) e.nextElement();
			tmp.print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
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
