/*
 * Keeps an ordered list of QAsnCarryService records and encodes it as a sequence-of, with each
 * element serializing itself in list order. Decoding creates and appends one record per encoded
 * element until the decoder reports the end, on top of any elements already present. print lays
 * the elements out comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCarryServiceList
extends Vector
implements FStruct {
	public QAsnCarryServiceList() {}

	// copies the element references, not the elements themselves
	public QAsnCarryServiceList(
		QAsnCarryServiceList arg0) {
		// Elements are cast while copying, so a foreign element type in arg0 throws
		// ClassCastException.
		for (Enumeration en = arg0.elements(); en.hasMoreElements();)
			addElement(
				(QAsnCarryService) en.nextElement());
	}

	public void serialize(Encoder codecOut) throws FStruException {
		int seq_of_nr = codecOut.serializeSequenceOf();
		// Each element must be a QAsnCarryService or the cast throws partway through encoding.
		for (Enumeration en = elements(); en.hasMoreElements();)
			((QAsnCarryService) en.nextElement()).serialize(codecOut);
		codecOut.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder codecIn) throws FStruException {
		int seq_of_nr = codecIn.deserializeSequenceOf();
		while (true) {
			// Checked before every element, so an empty encoded list leaves the list unchanged.
			if (codecIn.finishedBy(seq_of_nr))
				break;
			QAsnCarryService tmp = new QAsnCarryService();
			tmp.deserialize(codecIn);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int startSpace) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// The comma is printed before each element after the first; only the last element is
		// followed by a newline, so an empty list prints only the header and brace.
		for (Enumeration en = elements(); en.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < startSpace + 2; ii++)
				os.print(' ');
			((QAsnCarryService) en.nextElement()).print(os,
				startSpace + 2);
			if (!en.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < startSpace; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream tmpStore = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(tmpStore);
		print(os);
		os.close();
		return tmpStore.toString();
	}
}
