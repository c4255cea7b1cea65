/*
 * Holds QAsnSdnVccvPingHopResult entries in a raw Vector and encodes them in list order as a
 * sequence-of. Decoding reads nested sequences until the sequence-of ends and appends each one,
 * and print shows the entries inside one braced block.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVccvPingHopResultList extends Vector implements FStruct {

	public QAsnSdnVccvPingHopResultList() {
	}

	/**
	 * Shares element objects with arg instead of copying them. An element of any other type throws
	 * ClassCastException.
	 */
	public QAsnSdnVccvPingHopResultList(QAsnSdnVccvPingHopResultList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnSdnVccvPingHopResult) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			QAsnSdnVccvPingHopResult arg = (QAsnSdnVccvPingHopResult) e
					.nextElement();
			arg.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop checks finishedBy before each element, so an empty sequence-of adds nothing and
		// the loop stops at once.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSdnVccvPingHopResult tmp = new QAsnSdnVccvPingHopResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Separators go only between elements, and the last element gets a newline so the
			// closing brace starts on a fresh line.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			QAsnSdnVccvPingHopResult arg = (QAsnSdnVccvPingHopResult) e
					.nextElement();
			arg.print(os, indent + 2);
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

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());

	}

}
