/*
 * Holds an ordered collection of QAsnPtnL2Service records and encodes it as a sequence-of, with
 * each element using its own serialize and deserialize. print and toString produce the same
 * indented dump style as the element type.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtnL2ServiceList extends Vector implements FStruct {

	public QAsnPtnL2ServiceList() {
	}

	/**
	 * Adds the same element references, not copies, so the new list and arg share each
	 * QAsnPtnL2Service object.
	 */
	public QAsnPtnL2ServiceList(QAsnPtnL2ServiceList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnPtnL2Service)((QAsnPtnL2Service)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPtnL2Service)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
		// elements are appended after any already in this list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPtnL2Service tmp = new QAsnPtnL2Service();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		int ii;
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnPtnL2Service)e.nextElement() ).print(os, indent + 2);
			// The newline after the last element puts the closing brace on its own line. An empty
			// list prints the header line followed directly by the brace.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) { 
		print(os, 0);
	}
	/** Rendition of the type in string format. */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
