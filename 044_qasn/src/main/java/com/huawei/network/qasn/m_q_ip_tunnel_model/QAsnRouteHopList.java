/*
 * Keeps an ordered list of QAsnRouteHop entries, encoding them as one sequence-of in list order
 * and decoding each entry from the stream in turn. Each hop handles its own fields, and print
 * nests each hop's dump two spaces deeper than the list.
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

/**
 * 路由跳转列表
 * 
 */

public class QAsnRouteHopList extends Vector implements FStruct {

	public QAsnRouteHopList() {
		super();
	}

	/**
	 * Copies only hop references into the new list, so a change to a hop shows in both lists.
	 */
	public QAsnRouteHopList(QAsnRouteHopList value) {
		super();
		// add Element to list
		for (Enumeration e = value.elements(); e.hasMoreElements();) {
			this.addElement((QAsnRouteHop) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnRouteHop) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decoded hops are appended after any existing entries, and the loop runs until finishedBy
	 * reports the sequence-of is exhausted.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnRouteHop tmp = new QAsnRouteHop();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * For an empty list with indent 2, the output is the header line followed by two spaces and a
	 * closing brace. Otherwise entries are joined by a comma and newline, and the last is followed
	 * by a newline.
	 */
	public void print(PrintStream os, int indent) {
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!none_printed)
				os.println(',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnRouteHop) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
