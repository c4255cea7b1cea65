/*
 * Keeps an ordered, growable list of QAsnRPREchoChannelInfo items and converts it to and from a
 * sequence-of value through the encoder and decoder, with each element writing or reading its own
 * contents inside the list's bracket. print renders the list as indented text, and toString
 * returns that text as a String.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRPREchoChannelInfoList extends Vector implements FStruct {
	public QAsnRPREchoChannelInfoList() {
	}

	/**
	 * Copies references, not elements, so both lists share the same QAsnRPREchoChannelInfo objects
	 * afterwards; an entry of another type in arg fails the cast.
	 */
	public QAsnRPREchoChannelInfoList(QAsnRPREchoChannelInfoList arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			this.addElement((QAsnRPREchoChannelInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();

		while (e.hasMoreElements()) {
			(
					(QAsnRPREchoChannelInfo) (QAsnRPREchoChannelInfo) e
							.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Items are appended to whatever the list already holds, and the loop stops once the
		// decoder reports that the bracket opened above is complete, so an empty sequence adds
		// nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnRPREchoChannelInfo tmp = new QAsnRPREchoChannelInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = this.elements();

		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}

			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			(
					(QAsnRPREchoChannelInfo) (QAsnRPREchoChannelInfo) e
							.nextElement()).print(os, indent + 2);

			// With two items at indent 0 the output is "{ -- SEQUENCE OF --", "  a,", "  b" and
			// then "}" with no newline after it.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
