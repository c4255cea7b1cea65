/*
 * Keeps an ordered list of QAsnEthOAMTestResult elements in a Vector and encodes it as a SEQUENCE
 * OF, each element written and read by its own serialize and deserialize in list order. print
 * lists the elements, separated by commas, inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthOAMTestResultList extends Vector implements FStruct
{
	public QAsnEthOAMTestResultList() {
	}

	/**
	 * The new list holds the same element objects as arg, which are not copied, so a change to an
	 * element shows through both lists.
	 */
	public QAsnEthOAMTestResultList(QAsnEthOAMTestResultList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnEthOAMTestResult)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnEthOAMTestResult)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are decoded until finishedBy reports the end of this sequence and are appended
		// after any existing contents; an empty encoded list adds nothing.
		while (false == dec.finishedBy(seq_of_nr)) {
			QAsnEthOAMTestResult tmp = new QAsnEthOAMTestResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * A comma and newline go before every element except the first, and a newline after the last,
	 * so an empty list prints only the header line and then "}".
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			} 
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ ii) {
				os.print(' ');
			}
			((QAsnEthOAMTestResult)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			} 
		}
		for (int ii = 0; ii < indent; ++ ii) {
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
