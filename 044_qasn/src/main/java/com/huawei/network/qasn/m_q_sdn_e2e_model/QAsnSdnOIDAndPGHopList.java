/*
 * Keeps QAsnSdnOIDAndPGHop structs in a raw Vector and maps them to one encoded sequence-of.
 * serialize brackets the elements, written in index order, with serializeSequenceOf and
 * finishedBy. deserialize decodes new elements one by one until the decoder reports the
 * sequence-of finished. print nests each element's text two spaces deeper, and toString returns
 * what print(os) writes.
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

public class QAsnSdnOIDAndPGHopList extends Vector implements FStruct {

	public QAsnSdnOIDAndPGHopList() {
		super();
	}

	public QAsnSdnOIDAndPGHopList(QAsnSdnOIDAndPGHopList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Only the references are copied, so the original list and the new one share each
			// QAsnSdnOIDAndPGHop.
			this.addElement((QAsnSdnOIDAndPGHop) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqOfNr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSdnOIDAndPGHop) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seqOfNr = dec.deserializeSequenceOf();
		// The end check runs before each element, so an empty sequence-of adds nothing; decoded
		// elements go after any already held.
		while (!(dec.finishedBy(seqOfNr))) {
			QAsnSdnOIDAndPGHop tmp = new QAsnSdnOIDAndPGHop();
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
			((QAsnSdnOIDAndPGHop) e.nextElement()).print(os, indent + 2);
			// The newline follows only the last element; the commas printed earlier end the lines
			// of the other elements.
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
