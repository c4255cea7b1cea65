/*
 * Holds an ordered list of BFD attribute records and encodes it as a sequence-of, with each record
 * serializing itself in list order. Decoding creates a new record per encoded element until the
 * decoder reports the end, then appends it. Each pass casts elements from the untyped inherited
 * Vector, so storing any other type breaks serialize, print and copy with ClassCastException.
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

public class QAsnSdnNEPwBFDAttrList extends Vector implements FStruct {
	public QAsnSdnNEPwBFDAttrList() {
		super();
	}

	/**
	 * The copy shares the record objects with arg, so record edits show in both lists.
	 */
	public QAsnSdnNEPwBFDAttrList(QAsnSdnNEPwBFDAttrList arg) {
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
			addElement((QAsnSdnNEPwBFDAttr) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnSdnNEPwBFDAttr) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// For an empty encoded list, finishedBy is true at once and no record is added. Decoded
		// records go after any elements already present.
		for (; !dec.finishedBy(seq_of_nr);) {
			QAsnSdnNEPwBFDAttr tmp = new QAsnSdnNEPwBFDAttr();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * The comma is printed before every element except the first, and the newline only after the
	 * last, so no trailing comma appears.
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
			((QAsnSdnNEPwBFDAttr) e.nextElement()).print(os, indent + 2);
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
