/*
 * Holds an ordered list of identifier-plus-policy-key records, encoded as a sequence-of whose
 * elements each serialize themselves in list order. Decoding reads records until the decoder
 * signals the end of this sequence-of and appends each new one. Elements live untyped in the
 * inherited Vector and are cast on every use, so another element type causes ClassCastException.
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

public class QAsnSdnNeAtmCosMapKeyList extends Vector implements FStruct {
	public QAsnSdnNeAtmCosMapKeyList() {
		super();
	}

	/**
	 * The copy refers to the same record objects as arg, so changing a record in one list changes
	 * it in the other.
	 */
	public QAsnSdnNeAtmCosMapKeyList(QAsnSdnNeAtmCosMapKeyList arg) {
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
			addElement((QAsnSdnNeAtmCosMapKey) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnSdnNeAtmCosMapKey) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass makes a fresh record so appended elements never share state. An empty encoding
		// leaves the list as it was.
		for (; !dec.finishedBy(seq_of_nr);) {
			QAsnSdnNeAtmCosMapKey tmp = new QAsnSdnNeAtmCosMapKey();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Output at indent 0 for one element is the header line, two spaces, that element's text, a
	 * newline, then '}' with no newline after it.
	 */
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
			((QAsnSdnNeAtmCosMapKey) e.nextElement()).print(os, indent + 2);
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
