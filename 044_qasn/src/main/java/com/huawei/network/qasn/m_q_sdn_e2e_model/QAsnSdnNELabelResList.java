/*
 * Holds an ordered list of identifier-plus-labels records and encodes it as a sequence-of. Each
 * record is written in turn by its own serialize. Decoding builds a fresh record for each encoded
 * element and appends it. Elements are cast from the untyped inherited Vector, so a foreign
 * element fails with ClassCastException.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnNELabelResList extends Vector implements FStruct {
	public QAsnSdnNELabelResList() {
		super();
	}

	/**
	 * The copy references the same record objects as arg, so changing a record through one list
	 * shows in the other.
	 */
	public QAsnSdnNELabelResList(QAsnSdnNELabelResList arg) {
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
			addElement((QAsnSdnNELabelRes) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnSdnNELabelRes) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops once the decoder reports this sequence-of finished. Records are added
		// after any existing elements.
		for (; !dec.finishedBy(seq_of_nr);) {
			QAsnSdnNELabelRes tmp = new QAsnSdnNELabelRes();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * With two elements at indent 0, this prints the header line, then each element behind two
	 * spaces, with a comma and newline between them and a newline after the last, then '}' with no
	 * trailing newline. An empty list prints only the header line and '}'.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnSdnNELabelRes) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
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
