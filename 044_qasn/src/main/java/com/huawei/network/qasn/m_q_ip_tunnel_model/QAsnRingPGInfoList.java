/*
 * Holds an ordered, growable list of QAsnRingPGInfo elements and moves it through the FStruct
 * encoder and decoder as one sequence-of, with an indented text dump used by toString. Elements
 * are encoded in list order and decoded in stream order, each appended as it is read.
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
 * 环信息列表
 */
public class QAsnRingPGInfoList extends Vector implements FStruct {

	public QAsnRingPGInfoList() {
		super();
	}

	/**
	 * Copies only element references into the new list, so both lists point at the same
	 * QAsnRingPGInfo objects. An element of any other type makes the cast throw
	 * ClassCastException.
	 */
	public QAsnRingPGInfoList(QAsnRingPGInfoList value) {
		super();
		// add Element to list
		for (Enumeration e = value.elements(); e.hasMoreElements();) {
			this.addElement((QAsnRingPGInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnRingPGInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are added after any already present, so call this on an empty list to
		// hold only the stream's contents.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnRingPGInfo tmp = new QAsnRingPGInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!none_printed)
				os.println(',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnRingPGInfo) e.nextElement()).print(os, indent + 2);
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
