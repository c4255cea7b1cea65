/*
 * Stores QAsnSncNemgrAvailVlan elements in a Vector and converts the whole list to and from an
 * fstru SEQUENCE OF. serialize writes the elements in list order between the opening call and
 * finishedBy. deserialize builds and appends one new element per entry until the decoder closes
 * the sequence. print and toString produce the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncNemgrAvailVlanList extends java.util.Vector implements FStruct {
	public QAsnSncNemgrAvailVlanList() {
	}

	/**
	 * The new list shares the source's element objects instead of cloning them.
	 */
	public QAsnSncNemgrAvailVlanList(QAsnSncNemgrAvailVlanList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnSncNemgrAvailVlan) (QAsnSncNemgrAvailVlan) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSncNemgrAvailVlan) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The decoder's finishedBy ends the loop; entries read here are added after any existing
		// contents.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSncNemgrAvailVlan tmp = new QAsnSncNemgrAvailVlan();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Commas go between elements only, never before the first one or after the last.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnSncNemgrAvailVlan) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
