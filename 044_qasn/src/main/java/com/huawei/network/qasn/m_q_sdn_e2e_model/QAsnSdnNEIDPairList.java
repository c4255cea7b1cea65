/*
 * Holds an ordered list of source/sink identifier pairs and encodes it as a sequence-of. Each
 * element writes itself with its own serialize between the sequence-of's open and close calls.
 * Elements sit untyped in the inherited Vector and are cast back on every pass. A non-pair element
 * therefore throws ClassCastException in serialize, print or the copy constructor.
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

public class QAsnSdnNEIDPairList extends Vector implements FStruct {
	public QAsnSdnNEIDPairList() {
		super();
	}

	/**
	 * The new list holds the same element objects as arg, so a pair edited through either list
	 * changes in both.
	 */
	public QAsnSdnNEIDPairList(QAsnSdnNEIDPairList arg) {
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
			addElement((QAsnSdnNEIDPair) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnSdnNEIDPair) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are read until the decoder reports that the sequence-of opened above is
		// finished, so an empty encoding adds nothing. Decoded pairs are appended after any
		// elements the list already holds.
		for (; !dec.finishedBy(seq_of_nr);) {
			QAsnSdnNEIDPair tmp = new QAsnSdnNEIDPair();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnSdnNEIDPair) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ++ii)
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
