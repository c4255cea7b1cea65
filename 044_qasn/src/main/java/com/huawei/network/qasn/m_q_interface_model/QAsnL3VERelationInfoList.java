/*
 * Keeps QAsnL3VERelationInfo records in a Vector and encodes them as a SEQUENCE OF, with each
 * record encoding itself in list order.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL3VERelationInfoList extends Vector implements FStruct {

	public QAsnL3VERelationInfoList() {
	}

	/**
	 * Copies references, so the new list shares its record objects with arg.
	 */
	public QAsnL3VERelationInfoList(QAsnL3VERelationInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnL3VERelationInfo) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		// Opens the SEQUENCE OF; each element's serialize writes into it before finishedBy closes
		// it with the same number.
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnL3VERelationInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads records until finishedBy reports the sequence closed, appending each after any
		// elements already held. An empty encoding adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnL3VERelationInfo tmp = new QAsnL3VERelationInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		// A comma goes before each element after the first, and a newline follows only the last.
		// An empty list prints just the header line and "}".
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			((QAsnL3VERelationInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii += 1)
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
