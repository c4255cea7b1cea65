/*
 * Holds QAsnSdnBgpPeerInfo entries in a Vector and encodes, decodes and prints them in element
 * order. Each element does its own encoding, and the list only opens and closes the surrounding
 * sequence-of.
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

// Sequence Of
public class QAsnSdnBgpPeerInfoList extends Vector implements FStruct {

	public QAsnSdnBgpPeerInfoList() {
	}

	public QAsnSdnBgpPeerInfoList(QAsnSdnBgpPeerInfoList arg) {
		// Copies the element references, not the elements themselves
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			// The cast throws ClassCastException if arg holds anything other than peer entries,
			// since the Vector is untyped.
			this.addElement((QAsnSdnBgpPeerInfo) (e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnSdnBgpPeerInfo) (e.nextElement())).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Entries are read until the decoder reports the end of the sequence-of. Each one is
		// appended after any entries the list already holds, and an empty encoded list adds
		// nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSdnBgpPeerInfo tmp = new QAsnSdnBgpPeerInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		// Commas go only between entries, with a newline after the last one. An empty list prints
		// the header line followed directly by the closing brace.
		boolean none_printed = true;

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!none_printed) {
				os.println(',');
			}
			none_printed = false;

			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((QAsnSdnBgpPeerInfo) (e.nextElement())).print(os, indent + 2);

			if (!e.hasMoreElements()) {
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
