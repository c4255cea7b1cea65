/*
 * Keeps QAsnL3vpnTrail elements in a Vector in order and encodes them as a sequence-of. Each
 * element is written in list order, and on decoding, elements are read until the decoder reports
 * the end.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL3vpnTrailList extends Vector implements FStruct {
	public QAsnL3vpnTrailList() {
	}

	/**
	 * The casts require each element of arg to be a QAsnL3vpnTrail; the same element objects are
	 * added, in arg's order.
	 */
	public QAsnL3vpnTrailList(QAsnL3vpnTrailList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnL3vpnTrail) ((QAsnL3vpnTrail) e
					.nextElement()));

		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnL3vpnTrail) ((QAsnL3vpnTrail) e
					.nextElement())).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is checked before each element, so an empty sequence adds nothing; decoded
		// elements are appended after any already present.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnL3vpnTrail tmp = new QAsnL3vpnTrail();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Elements are separated by a comma and a newline, with a newline after the last; an empty
	 * list prints only the header line and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean none_printed = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!none_printed) {
				os.println(',');
			}
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnL3vpnTrail) ((QAsnL3vpnTrail) e
					.nextElement())).print(os, indent + 2);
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
