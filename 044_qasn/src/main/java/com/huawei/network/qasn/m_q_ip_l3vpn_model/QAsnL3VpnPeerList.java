/*
 * A growable list of QAsnL3VpnPeer records, encoded as a sequence-of with one element after
 * another and decoded by reading elements until the sequence ends. It extends the raw Vector, so
 * each element must be a QAsnL3VpnPeer; otherwise the casts in the copy constructor, serialize and
 * print throw ClassCastException.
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

public class QAsnL3VpnPeerList extends Vector implements FStruct {

	public QAsnL3VpnPeerList() {
	}

	/**
	 * The same element objects are added, not copies, so both lists share their QAsnL3VpnPeer
	 * instances and a change to one element shows in both.
	 */
	public QAsnL3VpnPeerList(QAsnL3VpnPeerList arg) {
		Enumeration e;
		e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnL3VpnPeer) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// Write SEQUENCE header
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnL3VpnPeer) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Read SEQUENCE header
		int seq_of_nr = dec.deserializeSequenceOf();

		// Each pass decodes one peer, and an empty sequence ends the loop at once. Elements are
		// appended, so decoding into a list that already holds entries keeps the old ones in
		// front.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnL3VpnPeer tmp = new QAsnL3VpnPeer();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Elements are separated by a comma and newline and the last ends with a plain newline; an
	 * empty list prints the opening line followed directly by the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			((QAsnL3VpnPeer) e.nextElement()).print(os, indent + 2);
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
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();
		return baos.toString();
	}
}
