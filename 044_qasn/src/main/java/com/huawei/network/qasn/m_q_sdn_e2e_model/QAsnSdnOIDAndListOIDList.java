/*
 * Keeps a list of QAsnSdnOIDAndListOID elements in a raw Vector and moves it to and from an
 * encoded sequence-of. serialize opens the sequence-of, has each element write itself in list
 * order, and closes it with the number the encoder handed back. deserialize reads elements until
 * the decoder reports that same number finished. print and toString render the list as indented
 * text.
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

public class QAsnSdnOIDAndListOIDList extends Vector implements FStruct {

	public QAsnSdnOIDAndListOIDList() {
		super();
	}

	/**
	 * The new list holds the same element objects as arg, not copies of them.
	 */
	public QAsnSdnOIDAndListOIDList(QAsnSdnOIDAndListOIDList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnSdnOIDAndListOID) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqOfNr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSdnOIDAndListOID) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seqOfNr = dec.deserializeSequenceOf();
		// Decoded elements are appended after any the list already holds.
		while (!(dec.finishedBy(seqOfNr))) {
			QAsnSdnOIDAndListOID tmp = new QAsnSdnOIDAndListOID();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			{ for (int i = 0; i < indent + 2; i++) os.print(' '); }
			((QAsnSdnOIDAndListOID) e.nextElement()).print(os, indent + 2);
			// The line is ended only after the last element, so an empty list prints just the
			// header line and the closing brace.
			if (!e.hasMoreElements()) os.println();
		}
		for (int i = 0; i < indent; i++) os.print(' ');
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
