/*
 * A growable list of QAsnFlexEthOAMDelResult objects, encoded as a sequence-of in which each
 * element writes and reads itself. Elements sit untyped in the Vector and are cast when used, so
 * an element of another type throws ClassCastException on copy, serialize or print.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.FStruct;

public class QAsnFlexEthOAMDelResultList extends Vector
               implements FStruct { 
	public QAsnFlexEthOAMDelResultList() {
		super();
	}

	/**
	 * Shallow copy: both lists hold the same element objects.
	 */
	public QAsnFlexEthOAMDelResultList(QAsnFlexEthOAMDelResultList other) {
		super();
		Enumeration e = other.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnFlexEthOAMDelResult)(e.nextElement()));
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnFlexEthOAMDelResult)(e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until finishedBy returns true. An empty encoding adds nothing, and new
		// elements are appended after any already in the list.
		while ( ! dec.finishedBy(seq_of_nr) ) {
			QAsnFlexEthOAMDelResult tmp;
			tmp = new QAsnFlexEthOAMDelResult();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// Puts commas only between elements; the last element gets a newline instead.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2;ii++) {
				os.print(' ');
			}
			((QAsnFlexEthOAMDelResult)(e.nextElement())).print(os, indent+2);
			if ( ! e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
