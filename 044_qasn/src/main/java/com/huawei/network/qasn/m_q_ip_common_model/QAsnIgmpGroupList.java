/*
 * Holds an ordered run of IGMP group records and encodes or decodes it as one sequence-of, with
 * each element handled by the record's own methods. print shows the records as comma-separated
 * blocks nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIgmpGroupList extends Vector implements FStruct {

	public QAsnIgmpGroupList() {
	}

	/**
	 * Copies references only, so both lists hold the same group objects.
	 */
	public QAsnIgmpGroupList(QAsnIgmpGroupList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnIgmpGroup) ((QAsnIgmpGroup) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();

		while (e.hasMoreElements()) {
			QAsnIgmpGroup tmp = (QAsnIgmpGroup) e.nextElement();
			tmp.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// Stops when finishedBy reports the end of the sequence-of; an empty encoded list adds
		// nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIgmpGroup tmp = new QAsnIgmpGroup();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}

	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();

		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			else
				nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnIgmpGroup) e.nextElement()).print(os, indent + 2);

			// For a single group at indent 0, the output is the header, the group's block, a
			// newline, then "}".
			if (!e.hasMoreElements())
				os.println();

		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
