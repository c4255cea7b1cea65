/*
 * Keeps an ordered list of peer entries and encodes or decodes it as a repeated sequence, handing
 * each element to its own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpLspPeerAFUnicastList extends Vector implements FStruct {

	public QAsnBgpLspPeerAFUnicastList() {
	}
	/**
	 * Builds a new list holding the same element objects as src, so the list can be changed on its
	 * own but editing an element affects both lists.
	 */
	public QAsnBgpLspPeerAFUnicastList(QAsnBgpLspPeerAFUnicastList src) {
		Enumeration e = src.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnBgpLspPeerAFUnicast)((QAsnBgpLspPeerAFUnicast)e.nextElement()));
		}
	}

	/**
	 * Every element must be a QAsnBgpLspPeerAFUnicast; anything else added through the inherited
	 * Vector methods makes the cast throw ClassCastException.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnBgpLspPeerAFUnicast)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends decoded entries until finishedBy reports the end, so existing contents are kept and
	 * an empty encoding adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnBgpLspPeerAFUnicast tmp = new QAsnBgpLspPeerAFUnicast();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * Separates elements with a comma and line break; an empty list prints only the header line
	 * and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			((QAsnBgpLspPeerAFUnicast)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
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
