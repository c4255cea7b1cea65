/*
 * Wraps a raw Vector of QAsnLDPLspHopInfo entries as a single sequence-of value. serialize writes
 * each element in list order between serializeSequenceOf and finishedBy, and deserialize appends
 * newly decoded elements until finishedBy reports the end. Every element must be a
 * QAsnLDPLspHopInfo, or the casts in serialize and print throw ClassCastException.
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

public class QAsnLDPLspHopInfoList extends Vector implements FStruct {


	public QAsnLDPLspHopInfoList() {
	}

	/**
	 * Adds the source's element references, so both lists share the same hop objects.
	 */
	public QAsnLDPLspHopInfoList(QAsnLDPLspHopInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnLDPLspHopInfo) (QAsnLDPLspHopInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnLDPLspHopInfo) (QAsnLDPLspHopInfo) e.nextElement())
					.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends to whatever the list already holds instead of replacing it.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnLDPLspHopInfo tmp = new QAsnLDPLspHopInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Separates elements with a comma and line break and ends the last one with a line break; an
	 * empty list prints only the header line and "}".
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnLDPLspHopInfo) (QAsnLDPLspHopInfo) e.nextElement()).print(os,
					indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		int ii;
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
