/*
 * Keeps an ordered list of QAsnTTPIndexError elements and encodes or decodes it as a SEQUENCE OF
 * through the fstru Encoder and Decoder. Elements are written in list order between
 * serializeSequenceOf and finishedBy, and they are read back one at a time until the decoder
 * signals the end. The two print methods and toString turn the list into indented text, one
 * element per line.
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

public class QAsnTTPIndexErrorList extends Vector implements FStruct {

	public QAsnTTPIndexErrorList() {
		super();
	}

	/**
	 * This is a shallow copy: the new list points at the very same QAsnTTPIndexError objects as
	 * init_arg, so a change to one element shows through both lists.
	 */
	public QAsnTTPIndexErrorList(QAsnTTPIndexErrorList init_arg) {
		this();

		for (Enumeration e$ = init_arg.elements(); e$.hasMoreElements();) {
			addElement((QAsnTTPIndexError) ((QAsnTTPIndexError) e$
					.nextElement()));
		}
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e$ = elements(); e$.hasMoreElements();) {
			((QAsnTTPIndexError) (QAsnTTPIndexError) e$.nextElement())
					.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// If the encoded sequence is empty, the loop exits at once and the list keeps its earlier
		// contents unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTTPIndexError tmp = new QAsnTTPIndexError();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e$ = elements(); e$.hasMoreElements();) {
			if (!none_printed) {
				// Every element after the first is preceded by a comma and a line break.
				os.println(',');
			}
			none_printed = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((QAsnTTPIndexError) (QAsnTTPIndexError) e$.nextElement()).print(
					os, indent + 2);

			// Only the last element's line gets a line break here, so the closing brace always
			// starts its own line. An empty list prints just the header line, the indent and "}".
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

} // com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnTTPIndexErrorList
