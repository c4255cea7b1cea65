/*
 * Builds a Vector of QAsnMplsInfoChange items that encodes as a SEQUENCE OF, with each element
 * serialized in list order. Decoding creates and appends one element at a time until the decoder
 * reports the end of the enclosing block. print lists the elements between braces, separated by
 * commas, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnMplsInfoChange;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMplsInfoChangeRpt extends Vector implements FStruct {

	public QAsnMplsInfoChangeRpt() {
	}

	/**
	 * The new list holds the same element objects as arg, not copies of them. Changing an element
	 * through one list is therefore visible through the other.
	 */
	public QAsnMplsInfoChangeRpt(QAsnMplsInfoChangeRpt arg) {
		for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
			// Each element is cast to QAsnMplsInfoChange, so an element of any other type throws
			// ClassCastException here.
			addElement((QAsnMplsInfoChange) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnMplsInfoChange) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is called before each element and ends the loop once it returns true, so an
		// empty SEQUENCE OF adds nothing. Decoded items are appended after any elements that are
		// already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnMplsInfoChange tmp = new QAsnMplsInfoChange();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// A comma and line break go before every element except the first, and one line break
		// follows the last. An empty list prints the header line and then the indent and closing
		// brace, with no blank line between.
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnMplsInfoChange) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
