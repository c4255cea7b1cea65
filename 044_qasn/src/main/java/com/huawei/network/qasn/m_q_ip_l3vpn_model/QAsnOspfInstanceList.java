/*
 * Holds an ordered list of OSPF instance records on a Vector and encodes it as an fstru
 * sequence-of. serialize writes each element in list order, and deserialize appends newly decoded
 * elements until the decoder reports the end of the sequence. print lists the elements separated
 * by commas, and toString captures that output.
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

public class QAsnOspfInstanceList extends Vector implements FStruct {
	public QAsnOspfInstanceList() {
	}

	/**
	 * The new list refers to the same element objects as arg, so changing an element through one
	 * list is visible through the other.
	 */
	public QAsnOspfInstanceList(QAsnOspfInstanceList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Any element that is not a QAsnOspfInstance makes this cast throw a
			// ClassCastException.
			addElement((QAsnOspfInstance) (QAsnOspfInstance) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnOspfInstance) (QAsnOspfInstance) e.nextElement())
					.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Unlike a plain sequence, finishedBy serves as the loop test here, so an empty encoded
		// sequence adds nothing. Decoded elements are appended after any existing contents.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOspfInstance tmp = new QAsnOspfInstance();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Puts a comma between elements and a newline after the last one; an empty list prints only
	 * the header line and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnOspfInstance) (QAsnOspfInstance) e.nextElement()).print(os,
					indent + 2);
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

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
