/*
 * Holds an ordered, growable list of affinity attribute records that serializes as one
 * sequence-of, with each element encoded by its own serialize. Elements are stored untyped in the
 * inherited Vector and cast to QAsnSdnTunnelAffinityAttr when read, so adding any other type makes
 * serialize and print throw ClassCastException.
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

public class QAsnSdnTunnelAffinityAttrList extends Vector implements FStruct {
	public QAsnSdnTunnelAffinityAttrList() {
	}

	/**
	 * Copies element references only, so the new list and arg share the same record objects.
	 */
	public QAsnSdnTunnelAffinityAttrList(QAsnSdnTunnelAffinityAttrList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnSdnTunnelAffinityAttr) ((QAsnSdnTunnelAffinityAttr) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSdnTunnelAffinityAttr) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads records until finishedBy reports the sequence-of consumed, so an empty encoded
		// list adds nothing. Decoded records are appended after any elements already present.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSdnTunnelAffinityAttr tmp = new QAsnSdnTunnelAffinityAttr();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma is written before every element but the first, and only the last element
			// gets a newline. An empty list therefore prints the header line followed directly by
			// the closing brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnSdnTunnelAffinityAttr) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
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
