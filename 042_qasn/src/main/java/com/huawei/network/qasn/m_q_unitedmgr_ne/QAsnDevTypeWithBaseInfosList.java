/*
 * Holds an ordered list of QAsnDevTypeWithNeBaseInfos elements, using Vector for storage and
 * FStruct for encoding and text output. serialize writes each element in list order inside one
 * sequence-of that finishedBy closes. deserialize reads elements from the Decoder and appends them
 * until that sequence ends. print renders a nested text form, which toString captures as a string.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDevTypeWithBaseInfosList extends Vector implements FStruct
{

	public QAsnDevTypeWithBaseInfosList() {}
	/**
	 * Adds the same element objects as arg, in the same order, without cloning them, so an element
	 * changed through either list changes in both.
	 */
	public QAsnDevTypeWithBaseInfosList(QAsnDevTypeWithBaseInfosList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnDevTypeWithNeBaseInfos)((QAsnDevTypeWithNeBaseInfos)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
					int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnDevTypeWithNeBaseInfos)((QAsnDevTypeWithNeBaseInfos)e.nextElement())).serialize(enc);
		}
 enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnDevTypeWithNeBaseInfos tmp = new QAsnDevTypeWithNeBaseInfos();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Commas go between elements and a newline follows only the last one. At indent 0, two
	 * elements print as the header line, "  a," and "  b" on their own lines, then "}". An empty
	 * list prints only the header line followed by "}".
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
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnDevTypeWithNeBaseInfos)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
		return (baos.toString());
	}
}
