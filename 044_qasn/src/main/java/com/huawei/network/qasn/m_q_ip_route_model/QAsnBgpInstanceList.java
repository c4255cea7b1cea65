/*
 * Holds an ordered list of BGP instance records, built on Vector, and encodes it as a sequence-of
 * in which each element is handled by the element type's own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpInstanceList extends java.util.Vector implements FStruct {

	public QAsnBgpInstanceList() {
		super();

	}

	/**
	 * The elements are added by reference, not copied, so both lists share the same instance
	 * objects and a change made through one shows in the other.
	 */
	public QAsnBgpInstanceList(QAsnBgpInstanceList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnBgpInstance) ((QAsnBgpInstance) e.nextElement()));
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnBgpInstance) ((QAsnBgpInstance) e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);

	}

	/**
	 * Decodes one element per pass until finishedBy reports that the sequence is done, so an empty
	 * sequence adds nothing. Elements are appended to any that are already present.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr)) {
			QAsnBgpInstance tmp = new QAsnBgpInstance();
			tmp.deserialize(dec);
			addElement(tmp);
		}

	}

	/**
	 * Puts a comma between elements and a newline only after the last one. An empty list prints
	 * the header line and then the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (! nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			((QAsnBgpInstance) ((QAsnBgpInstance) e.nextElement())).print(os, indent+2);
			if (! e.hasMoreElements())
				os.println();
		}
		for (int ii=0; ii < indent; ii++)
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
