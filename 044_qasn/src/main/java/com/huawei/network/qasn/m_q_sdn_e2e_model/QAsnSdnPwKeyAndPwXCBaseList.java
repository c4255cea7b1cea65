/*
 * Keeps a growable list of QAsnSdnPwKeyAndPwXCBase values and moves it through the Encoder and
 * Decoder as one sequence-of block, each element encoding and decoding itself in list order. print
 * writes the elements comma-separated inside braces at growing indentation, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwKeyAndPwXCBaseList extends Vector implements FStruct {

	public QAsnSdnPwKeyAndPwXCBaseList() {
	}

	/**
	 * Adds the same element objects that arg holds, so changes to an element show through both
	 * lists; a non-matching element throws ClassCastException.
	 */
	public QAsnSdnPwKeyAndPwXCBaseList(QAsnSdnPwKeyAndPwXCBaseList arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			addElement((QAsnSdnPwKeyAndPwXCBase) (QAsnSdnPwKeyAndPwXCBase) e
					.nextElement());
		}
		/* end of while loop */
	}

	/* Encoding method */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((QAsnSdnPwKeyAndPwXCBase) (QAsnSdnPwKeyAndPwXCBase) e
					.nextElement()).serialize(enc);
		}
		/* end of while loop */

		enc.finishedBy(seq_of_nr);
	}

	/* Decoding method */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Asks the decoder before each element whether the block has ended. Each element is
		// appended to any existing contents, which are not cleared first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSdnPwKeyAndPwXCBase tmp = new QAsnSdnPwKeyAndPwXCBase();

			tmp.deserialize(dec);
			addElement(tmp);
		}
		/* end of while loop */
	}

	/* Printing method */
	public void print(PrintStream os, int indent) {
		// For two elements the output is the header line, the first element, ",", a newline, the
		// second element, a newline, then indent spaces and "}".
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');

			((QAsnSdnPwKeyAndPwXCBase) (QAsnSdnPwKeyAndPwXCBase) e
					.nextElement()).print(os, indent + 2);

			// Ends the last element with a newline so the closing brace starts on its own line.
			if (e.hasMoreElements() == false)
				os.println();
		}
		/* end of while loop */

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');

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
