/*
 * Applies the same sequence-of scheme used for base records to QAsnModifyPwInfo elements.
 * serialize writes every element in index order between serializeSequenceOf and finishedBy,
 * deserialize appends new elements until finishedBy reports the end, and print lists them
 * separated by commas. Because of the casts in these loops, an element of any other type causes
 * ClassCastException.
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

public class QAsnModifyPwInfoList extends Vector implements FStruct {
	public QAsnModifyPwInfoList() {
	}

	/**
	 * The new list holds the same element objects as arg; no element is cloned.
	 */
	public QAsnModifyPwInfoList(QAsnModifyPwInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnModifyPwInfo) ((QAsnModifyPwInfo) e
					.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnModifyPwInfo) ((QAsnModifyPwInfo) e.nextElement()))
					.serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass builds a fresh element, so earlier ones are never overwritten. An empty
		// encoded list leaves the Vector as it was.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnModifyPwInfo tmp = new QAsnModifyPwInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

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
			((QAsnModifyPwInfo) ((QAsnModifyPwInfo) e.nextElement()))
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
	 * Prints with indent 0 into a byte buffer and turns the bytes into a String using the platform
	 * default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
