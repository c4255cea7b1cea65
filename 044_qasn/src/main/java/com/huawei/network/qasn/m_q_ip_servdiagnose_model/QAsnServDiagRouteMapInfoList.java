/*
 * Keeps QAsnServDiagRouteMapInfo entries in a Vector and encodes them as one sequence-of, each
 * entry as its own nested sequence, in list order. deserialize appends decoded entries until the
 * decoder reports the end of the sequence-of, so decoding into a non-empty list adds to what it
 * already holds.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnServDiagRouteMapInfoList extends java.util.Vector implements FStruct {

	public QAsnServDiagRouteMapInfoList() {}

	/**
	 * Adds the same entry objects as other, so the two lists share entries. Any element of other
	 * that is not a QAsnServDiagRouteMapInfo throws ClassCastException.
	 */
	public QAsnServDiagRouteMapInfoList(QAsnServDiagRouteMapInfoList other) {
		for (java.util.Enumeration enumeration = ((java.util.Vector)other).elements(); enumeration.hasMoreElements(); ) {
			this.addElement((QAsnServDiagRouteMapInfo)enumeration.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration enumeration = elements(); enumeration.hasMoreElements(); ) {
			((QAsnServDiagRouteMapInfo)enumeration.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test here, and no separate close call follows the loop. An empty
		// sequence-of adds no entries.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnServDiagRouteMapInfo item = new QAsnServDiagRouteMapInfo();
			item.deserialize(dec);
			this.addElement(item);
		}
	}

	/**
	 * Entries are joined by a comma and a line break, and the last is followed by a line break. An
	 * empty list at indent 0 prints "{ -- SEQUENCE OF --" and then "}".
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
			((QAsnServDiagRouteMapInfo)enumeration.nextElement()).print(os, indent+2);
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
