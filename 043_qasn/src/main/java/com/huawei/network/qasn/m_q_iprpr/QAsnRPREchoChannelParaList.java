/*
 * Keeps an ordered list of QAsnRPREchoChannelPara entries and exchanges it with the encoder and
 * decoder as one sequence-of value, with each entry handling its own nine integers inside that
 * bracket. print and toString give the list an indented textual form.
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

public class QAsnRPREchoChannelParaList extends Vector implements FStruct {
	public QAsnRPREchoChannelParaList() {
	}

	/**
	 * Both lists end up holding the same QAsnRPREchoChannelPara objects, because only the
	 * references are added here.
	 */
	public QAsnRPREchoChannelParaList(QAsnRPREchoChannelParaList arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			this.addElement((QAsnRPREchoChannelPara) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();

		while (e.hasMoreElements()) {
			(
					(QAsnRPREchoChannelPara) (QAsnRPREchoChannelPara) e
							.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// New entries are added after any existing ones. The decoder's finishedBy decides when the
		// sequence ends, so zero encoded entries leave the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnRPREchoChannelPara tmp = new QAsnRPREchoChannelPara();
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
					(QAsnRPREchoChannelPara) (QAsnRPREchoChannelPara) e
							.nextElement()).print(os, indent + 2);

			// The last entry gets a plain newline instead of a comma. An empty list prints its
			// header line followed directly by "}".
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
