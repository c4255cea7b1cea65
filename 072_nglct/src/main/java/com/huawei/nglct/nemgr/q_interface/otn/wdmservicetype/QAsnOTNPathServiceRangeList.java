/*
 * Holds an ordered list of path service-range entries in a raw Vector. It is encoded as a
 * sequence-of in which each element encodes itself as a path service-range sequence. Decoding
 * reads elements until the decoder reports the sequence-of finished, and print lists them
 * comma-separated.
 */
package com.huawei.nglct.nemgr.q_interface.otn.wdmservicetype;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnOTNPathServiceRangeList extends Vector implements FStruct {

	public QAsnOTNPathServiceRangeList() {
	}

	/**
	 * The copy holds the same QAsnOTNPathServiceRange objects as arg, not copies, so changing an
	 * element through one list shows in the other.
	 */
	public QAsnOTNPathServiceRangeList(QAsnOTNPathServiceRangeList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			QAsnOTNPathServiceRange tmp = (QAsnOTNPathServiceRange) e.nextElement();
			addElement(tmp);
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Elements are encoded in Vector order, and decoding restores that same order.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			QAsnOTNPathServiceRange tmp = (QAsnOTNPathServiceRange) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty sequence-of adds nothing. Decoded
		// entries are appended after any already in this list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOTNPathServiceRange tmp = new QAsnOTNPathServiceRange();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		// nonePrinted puts a comma before every element except the first. With two elements at
		// indent 0 the output is the header, "  a,", "  b", then "}". An empty list prints only
		// the header and "}".
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			QAsnOTNPathServiceRange tmp = (QAsnOTNPathServiceRange) e.nextElement();
			tmp.print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}
}
