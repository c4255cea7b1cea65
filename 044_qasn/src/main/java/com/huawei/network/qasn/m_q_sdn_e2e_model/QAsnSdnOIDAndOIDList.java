/*
 * Holds QAsnSdnOIDAndOID pairs in a raw Vector and encodes them as one sequence-of. serialize
 * places the elements' own encodings, in index order, between serializeSequenceOf and finishedBy.
 * deserialize builds a fresh element for each entry until finishedBy reports the end. print lists
 * the elements two spaces deeper than the enclosing indent.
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

public class QAsnSdnOIDAndOIDList extends Vector implements FStruct {

	public QAsnSdnOIDAndOIDList() {
		super();
	}

	public QAsnSdnOIDAndOIDList(QAsnSdnOIDAndOIDList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Each element is cast before it is added, so a foreign object in arg throws
			// ClassCastException; the elements are shared, not copied.
			this.addElement((QAsnSdnOIDAndOID) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqOfNr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSdnOIDAndOID) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seqOfNr = dec.deserializeSequenceOf();
		while (!(dec.finishedBy(seqOfNr))) {
			QAsnSdnOIDAndOID tmp = new QAsnSdnOIDAndOID();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// With two pairs at indent 0, this gives the header, a first element line ending in a
			// comma, a second element line, then the closing brace.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			{ for (int i = 0; i < indent + 2; i++) os.print(' '); }
			((QAsnSdnOIDAndOID) e.nextElement()).print(os, indent + 2);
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
