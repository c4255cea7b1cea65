/*
 * Keeps QAsnTunnelAndTnlTrailSection elements in a raw Vector and encodes, decodes and prints them
 * in element order as a sequence-of. Serializing, printing and copying all cast each element, so a
 * foreign object added through Vector methods throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelAndTnlTrailSectionList extends Vector implements
		FStruct {
	public QAsnTunnelAndTnlTrailSectionList() {
	}

	/**
	 * The new list holds the same QAsnTunnelAndTnlTrailSection objects as arg, not copies, so a
	 * change to an element through one list shows in the other.
	 */
	public QAsnTunnelAndTnlTrailSectionList(
			QAsnTunnelAndTnlTrailSectionList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnTunnelAndTnlTrailSection) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnTunnelAndTnlTrailSection) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the sequence-of finished, appending each decoded element
		// after any already present.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTunnelAndTnlTrailSection tmp = new QAsnTunnelAndTnlTrailSection();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// With indent 2, each element starts after four spaces and the closing brace after
			// two; commas appear only between elements.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2;) {
				os.print(' ');
				ii++;
			}
			((QAsnTunnelAndTnlTrailSection) e.nextElement()).print(os,
					indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent;) {
			os.print(' ');
			ii++;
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
