/*
 * Wraps a raw Vector of QAsnLDPMonitorDetail entries as a single sequence-of value. serialize
 * writes each element in list order between serializeSequenceOf and finishedBy, and deserialize
 * appends newly decoded elements until finishedBy reports the end. Every element must be a
 * QAsnLDPMonitorDetail, or the casts in serialize and print throw ClassCastException.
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

public class QAsnLDPMonitorDetailList extends Vector implements FStruct {


	public QAsnLDPMonitorDetailList() {
	}

	/**
	 * Adds the source's element references, so both lists share the same detail objects.
	 */
	public QAsnLDPMonitorDetailList(QAsnLDPMonitorDetailList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnLDPMonitorDetail) (QAsnLDPMonitorDetail) e
					.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnLDPMonitorDetail) (QAsnLDPMonitorDetail) e.nextElement())
					.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded entries are appended after any elements the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnLDPMonitorDetail tmp = new QAsnLDPMonitorDetail();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Puts a comma and line break between elements and a line break after the last; with two
	 * elements the output is the header, "  {...}," then "  {...}" and "}", and an empty list
	 * prints only the header and "}".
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
			((QAsnLDPMonitorDetail) (QAsnLDPMonitorDetail) e.nextElement())
					.print(os, indent + 2);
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
