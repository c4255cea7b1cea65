/*
 * Keeps an ordered list of QAsnAclGroupInfo records and encodes, decodes and prints them as one
 * repeated block. Each element handles itself through its own serialize, deserialize or print, in
 * list order.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAclGroupInfoList extends Vector implements FStruct {

	// Constuctors, de-, serializers..
	public QAsnAclGroupInfoList() {
	}

	public QAsnAclGroupInfoList(QAsnAclGroupInfoList arg) {
		// Elements are shared with arg rather than copied, so a change to one record shows in both
		// lists. An element of another type throws ClassCastException.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnAclGroupInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			QAsnAclGroupInfo tmp = (QAsnAclGroupInfo) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element and ends the loop once the block is consumed.
		// Decoded records are appended after any records already held.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnAclGroupInfo tmp = new QAsnAclGroupInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	// Printers..
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		// Commas go between elements, and a newline follows only the last one. Two elements at
		// indent 0 print the header, two spaces and the first element, a comma line, two spaces
		// and the second element, a newline, then "}". An empty list prints only the header line
		// and "}".
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnAclGroupInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
