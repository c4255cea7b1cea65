/*
 * Holds an ordered list of QAsnUserGroupInfo values and encodes it as a SEQUENCE OF, decoding one
 * element at a time until the sequence ends. The list is a raw Vector, so any object can be added.
 * serialize and print cast each element and throw ClassCastException on anything else.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUserGroupInfoList extends Vector implements FStruct {

	public QAsnUserGroupInfoList() {
	}

	/**
	 * Adds the same element objects as arg, so both lists share their entries.
	 */
	public QAsnUserGroupInfoList(final QAsnUserGroupInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnUserGroupInfo) (QAsnUserGroupInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnUserGroupInfo) (QAsnUserGroupInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy reports whether the sequence opened above has been fully read; an empty
		// sequence adds nothing. Elements are appended, so decoding into a non-empty list keeps
		// its earlier entries.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnUserGroupInfo tmp = new QAsnUserGroupInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Separates elements with a comma and newline and ends the last one with a bare newline. An
	 * empty list prints only the header line and the closing brace at indent.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnUserGroupInfo) (QAsnUserGroupInfo) e.nextElement()).print(os, indent + 2);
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
