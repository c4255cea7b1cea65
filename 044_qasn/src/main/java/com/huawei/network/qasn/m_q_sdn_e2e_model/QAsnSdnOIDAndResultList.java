/*
 * Stores QAsnSdnOIDAndResult entries in a raw Vector and carries them as one encoded sequence-of.
 * serialize writes each entry in index order between serializeSequenceOf and finishedBy, using the
 * number the encoder returned to close the sequence-of. deserialize keeps creating and decoding
 * entries until finishedBy for that number returns true. print and toString give an indented text
 * form.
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

public class QAsnSdnOIDAndResultList extends Vector implements FStruct {

	public QAsnSdnOIDAndResultList() {
		super();
	}

	public QAsnSdnOIDAndResultList(QAsnSdnOIDAndResultList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// The new list refers to the same entries as arg, and any element that is not a
			// QAsnSdnOIDAndResult throws ClassCastException.
			this.addElement((QAsnSdnOIDAndResult) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqOfNr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSdnOIDAndResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// The number from deserializeSequenceOf must be the one passed to finishedBy, or the loop
		// cannot find its end.
		int seqOfNr = dec.deserializeSequenceOf();
		while (!(dec.finishedBy(seqOfNr))) {
			QAsnSdnOIDAndResult tmp = new QAsnSdnOIDAndResult();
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
			((QAsnSdnOIDAndResult) e.nextElement()).print(os, indent + 2);
			// For an empty list at indent 0, the loop never runs, and the output is the header
			// line followed by a bare closing brace with no newline.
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
