/*
 * Holds an ordered list of QAsnSPRingPathInfo records and encodes, decodes and prints it as a
 * sequence-of, handing each element to its own methods in list order.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A raw Vector accepts any object, but serialize, print and the copy constructor cast each element
 * and throw ClassCastException on anything else.
 */
public class QAsnSPRingPathInfoList extends Vector implements FStruct{

	/**
	 *
	 * @see QAsnSPRingPathInfo
	 */

	public QAsnSPRingPathInfoList() {}

	/**
	 * Adds the same element references, so the copy shares its records with arg.
	 */
	public QAsnSPRingPathInfoList(QAsnSPRingPathInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnSPRingPathInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnSPRingPathInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends decoded records to any existing contents until the decoder reports the
		// sequence-of finished; the list is not cleared first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSPRingPathInfo tmp = new QAsnSPRingPathInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// Elements are separated by a comma line, and the last one ends with a newline. An
			// empty list prints only the header and the closing brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			((QAsnSPRingPathInfo) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0;  ii < indent;  ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

};
