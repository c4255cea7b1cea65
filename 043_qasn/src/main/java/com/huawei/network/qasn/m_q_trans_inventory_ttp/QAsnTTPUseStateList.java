/*
 * Keeps an ordered list of QAsnTTPUseState records and moves it through the fstru encoder as a
 * SEQUENCE OF, with each element encoding its own three fields. Decoding builds a fresh
 * QAsnTTPUseState for each encoded entry and appends it, so the ints of any entry the decoder
 * leaves null keep their -1 default. print nests each element's own block two spaces deeper than
 * the list.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPUseStateList extends Vector implements FStruct {

	public QAsnTTPUseStateList() {
		super();
	}

	/**
	 * The new list refers to the same QAsnTTPUseState objects as init_arg; none of them are
	 * duplicated.
	 */
	public QAsnTTPUseStateList(QAsnTTPUseStateList init_arg) {
		this();

		for (Enumeration e$ = init_arg.elements(); e$.hasMoreElements();) {
			addElement((QAsnTTPUseState) ((QAsnTTPUseState) e$.nextElement()));
		}
	}

	public void serialize(Encoder enc)
			throws FStruException {
		// The handle from serializeSequenceOf must be passed unchanged to finishedBy so that the
		// correct container is closed.
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e$ = elements(); e$.hasMoreElements();) {
			((QAsnTTPUseState) (QAsnTTPUseState) e$.nextElement())
					.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is checked before each element is read, so an empty sequence adds nothing.
		// Existing entries are kept, because the list is not cleared first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTTPUseState tmp = new QAsnTTPUseState();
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

			// Each element is indented by indent+2, and its nested fields are indented further by
			// its own print call.
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((QAsnTTPUseState) (QAsnTTPUseState) e$.nextElement()).print(os,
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
