/*
 * Keeps an ordered list of QAsnNePair records and encodes it as a sequence-of, each pair writing
 * itself in list order. Decoding appends one new pair per encoded element until the decoder
 * reports the end, on top of any elements already held. print renders the pairs comma-separated
 * inside braces.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNePairList
extends Vector
implements FStruct {
	public QAsnNePairList() {}

	// copies the element references, not the elements themselves
	public QAsnNePairList(QAsnNePairList arg0) {
		// Elements are cast while copying, so any element other than QAsnNePair throws
		// ClassCastException.
		for (Enumeration en = arg0.elements(); en.hasMoreElements();)
			addElement(
				(QAsnNePair) en.nextElement());
	}

	public void serialize(Encoder codecOut) throws FStruException {
		int seq_of_nr = codecOut.serializeSequenceOf();
		// Pairs are encoded in the Vector's index order.
		for (Enumeration en = elements(); en.hasMoreElements();)
			((QAsnNePair) en.nextElement()).serialize(codecOut);
		codecOut.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder codecIn) throws FStruException {
		int seq_of_nr = codecIn.deserializeSequenceOf();
		while (true) {
			// Checked before each pair, so an empty sequence-of adds nothing.
			if (codecIn.finishedBy(seq_of_nr))
				break;
			QAsnNePair tmp = new QAsnNePair();
			tmp.deserialize(codecIn);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int startSpace) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// A comma goes before every pair after the first, and only the last pair is followed by a
		// newline; an empty list prints the header and then the brace.
		for (Enumeration en = elements(); en.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < startSpace + 2; ii++)
				os.print(' ');
			((QAsnNePair) en.nextElement()).print(os,
				startSpace + 2);
			if (!en.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < startSpace; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream tmpStore = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(tmpStore);
		print(os);
		os.close();
		return tmpStore.toString();
	}
}
