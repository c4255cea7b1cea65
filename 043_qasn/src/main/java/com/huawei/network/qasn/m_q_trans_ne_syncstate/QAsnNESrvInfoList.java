/*
 * Keeps an ordered list of QAsnNESrvInfo entries and encodes or decodes it as a SEQUENCE OF. Each
 * entry writes its own neID, srvType and detail list inside that container. On decoding, a new
 * QAsnNESrvInfo is built for each entry and appended until the decoder closes the container. print
 * and toString render the entries as indented, comma-separated blocks.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNESrvInfoList extends Vector implements FStruct {

	public QAsnNESrvInfoList() {
		super();
	}

	/**
	 * Copies the references only, so the entries and their nested detail lists are shared with
	 * init_arg.
	 */
	public QAsnNESrvInfoList(QAsnNESrvInfoList init_arg) {
		this();

		for (Enumeration e$ = init_arg.elements(); e$.hasMoreElements();) {
			addElement((QAsnNESrvInfo) ((QAsnNESrvInfo) e$.nextElement()));
		}
	}

	public void serialize(Encoder enc)
			throws FStruException {
		// The returned handle ties this opening to the finishedBy call after the loop, and every
		// element must be written between the two.
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e$ = elements(); e$.hasMoreElements();) {
			((QAsnNESrvInfo) (QAsnNESrvInfo) e$.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Entries are added after any the list already holds, and an empty encoded sequence adds
		// none.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnNESrvInfo tmp = new QAsnNESrvInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e$ = elements(); e$.hasMoreElements();) {
			if (!none_printed) {
				os.println(',');
			}
			none_printed = false;

			// Each entry starts two spaces deeper than the list brace. For example, with indent 4
			// each entry line begins with 6 spaces and the closing brace with 4.
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((QAsnNESrvInfo) (QAsnNESrvInfo) e$.nextElement()).print(os,
					indent + 2);

			if (!e$.hasMoreElements()) {
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a printable representation
	 * 
	 * @return printable string
	 */
	public String toString() {
		// dump to byte array stream and convert to string
		// no system resources to close here.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
