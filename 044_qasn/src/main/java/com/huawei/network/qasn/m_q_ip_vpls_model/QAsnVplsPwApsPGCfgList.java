/*
 * Keeps an ordered, growable list of configuration records and encodes them as one sequence-of,
 * element by element in list order. Decoding appends records until the decoder reports the end of
 * that sequence-of. print lists the records comma-separated inside braces, and toString goes
 * through print.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPwApsPGCfgList extends Vector implements FStruct {
	public QAsnVplsPwApsPGCfgList() {
	}

	/**
	 * Adds the same element references, so the new list shares its records with arg. An element of
	 * any other type throws ClassCastException.
	 */
	public QAsnVplsPwApsPGCfgList(QAsnVplsPwApsPGCfgList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnVplsPwApsPGCfg) (QAsnVplsPwApsPGCfg) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnVplsPwApsPGCfg) (QAsnVplsPwApsPGCfg) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy serves as the loop test here. Decoded elements are appended after any already
		// held, since the list is not cleared first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnVplsPwApsPGCfg tmp = new QAsnVplsPwApsPGCfg();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * An empty list prints only the header line and the closing brace. Otherwise a comma and
	 * newline go before each element except the first, and a newline follows the last.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnVplsPwApsPGCfg) (QAsnVplsPwApsPGCfg) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
