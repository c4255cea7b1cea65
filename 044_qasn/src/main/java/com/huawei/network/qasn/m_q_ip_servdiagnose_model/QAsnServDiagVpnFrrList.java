/*
 * Keeps QAsnServDiagVpnFrr entries in a Vector and encodes them in order as one sequence-of, each
 * entry as its own nested sequence. deserialize builds a fresh entry for each element and appends
 * it, so decoding into a non-empty list keeps the old entries ahead of the new ones.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnServDiagVpnFrrList extends java.util.Vector implements FStruct {

	public QAsnServDiagVpnFrrList() {}

	/**
	 * Adds the same entry objects rather than copying them, so a change to an entry shows in both
	 * lists.
	 */
	public QAsnServDiagVpnFrrList(QAsnServDiagVpnFrrList other) {
		for (java.util.Enumeration enumeration = ((java.util.Vector)other).elements(); enumeration.hasMoreElements(); ) {
			this.addElement((QAsnServDiagVpnFrr)enumeration.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be a QAsnServDiagVpnFrr, or the cast throws ClassCastException.
		for (java.util.Enumeration enumeration = elements(); enumeration.hasMoreElements(); ) {
			((QAsnServDiagVpnFrr)enumeration.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test, so an empty sequence-of ends the loop at once with no
		// entries added.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnServDiagVpnFrr item = new QAsnServDiagVpnFrr();
			item.deserialize(dec);
			this.addElement(item);
		}
	}

	/**
	 * With two entries, the first block ends with a comma and a line break, and the second with a
	 * line break before the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration enumeration = elements(); enumeration.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			((QAsnServDiagVpnFrr)enumeration.nextElement()).print(os, indent+2);
			if (!enumeration.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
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
