/*
 * Represents an ordered list of QAsnVlanAttrChg values, stored in a raw Vector and encoded as a
 * SEQUENCE OF. serialize writes the elements in list order, and deserialize appends decoded
 * elements until the decoder signals the end of the list. print prints each element two spaces
 * deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanAttrChgRpt extends Vector implements FStruct {

	public QAsnVlanAttrChgRpt() {
	}

	/**
	 * Copies only the element references, so both lists hold the same QAsnVlanAttrChg objects. An
	 * element of any other type causes a ClassCastException.
	 */
	public QAsnVlanAttrChgRpt(QAsnVlanAttrChgRpt arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnVlanAttrChg)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnVlanAttrChg)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decoded elements are appended after any elements already present. The list is not emptied
	 * first.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops once finishedBy reports that the SEQUENCE OF has been fully read. An
		// empty encoding adds no elements.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnVlanAttrChg tmp = new QAsnVlanAttrChg();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma separates consecutive elements, and only the last element is followed by a
			// plain newline before the closing brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			((QAsnVlanAttrChg)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
