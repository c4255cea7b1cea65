/*
 * Keeps an ordered Vector of QAsnMvpnApsCfgInfo records and converts it to and from a SEQUENCE OF
 * in list order. print lists the records comma-separated between braces.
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

public class QAsnMvpnApsCfgInfoList extends Vector implements FStruct {

	public QAsnMvpnApsCfgInfoList() {
	}

	/**
	 * Copies references only: the new list shares each element object with the source.
	 */
	public QAsnMvpnApsCfgInfoList(QAsnMvpnApsCfgInfoList list) {
		for (Enumeration e = list.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnMvpnApsCfgInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
			((QAsnMvpnApsCfgInfo)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Loops until finishedBy signals the end of the sequence, building one new record per
		// element. Records are appended after any already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnMvpnApsCfgInfo tmp = new QAsnMvpnApsCfgInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * With three elements, the output is the header line, then three blocks indented by indent + 2
	 * separated by comma lines, then a line break and the closing brace at indent.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println(',');
			}

			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnMvpnApsCfgInfo)e.nextElement()).print(os, indent + 2);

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

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
