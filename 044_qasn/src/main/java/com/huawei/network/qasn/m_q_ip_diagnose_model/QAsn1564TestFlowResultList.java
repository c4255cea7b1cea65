/*
 * Holds a list of flow test results in a raw Vector and encodes it as a SEQUENCE OF, sending each
 * element through its own serialize and deserialize. Because the Vector is raw, any object can be
 * added, but serialize and print cast each element and throw ClassCastException on anything else.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsn1564TestFlowResultList extends Vector implements FStruct {

	public QAsn1564TestFlowResultList() {
	}

	/**
	 * Shallow copy: the new list holds the same element objects as arg, so a change to one element
	 * shows through both lists.
	 */
	public QAsn1564TestFlowResultList(QAsn1564TestFlowResultList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsn1564TestFlowResult) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsn1564TestFlowResult) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy reports whether the SEQUENCE OF has ended, and until then each pass decodes
		// one more element. Elements are appended to whatever the list already holds, and an empty
		// encoded list adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsn1564TestFlowResult tmp = new QAsn1564TestFlowResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}

	}

	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Commas go only between elements, and the last element gets a newline; an empty list
			// prints just the header line and the closing brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			{
				for (ii = 0; ii < indent + 2; ii++) {
					os.print(' ');
				}

				((QAsn1564TestFlowResult) e.nextElement()).print(os, indent + 2);

				if (!e.hasMoreElements()) {
					os.println();
				}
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

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
