/*
 * Holds an ordered list of QAsnModifyPwBaseInfo records in a raw Vector and encodes it as a
 * sequence-of. serialize writes each element in index order inside one sequence-of, and
 * deserialize appends decoded records until the decoder reports the end. Because of the casts in
 * these loops, an element of any other type causes ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPwBaseInfoList extends Vector implements FStruct {
	public QAsnModifyPwBaseInfoList() {
	}

	/**
	 * Copies the list but not its elements: both lists hold the same record objects, so a record
	 * changed through one list is changed in the other too.
	 */
	public QAsnModifyPwBaseInfoList(QAsnModifyPwBaseInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnModifyPwBaseInfo) ((QAsnModifyPwBaseInfo) e
					.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnModifyPwBaseInfo) ((QAsnModifyPwBaseInfo) e.nextElement()))
					.serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty encoded list adds nothing.
		// Decoded records are appended after any elements already present.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnModifyPwBaseInfo tmp = new QAsnModifyPwBaseInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Elements are separated by a comma and a newline, and the last one is followed by a newline.
	 * For an empty list at indent 0, the output is "{ -- SEQUENCE OF --", a line break, then "}".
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
			((QAsnModifyPwBaseInfo) ((QAsnModifyPwBaseInfo) e.nextElement()))
					.print(os, indent + 2);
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

	/**
	 * Builds the text through print with indent 0 on an in-memory stream.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
