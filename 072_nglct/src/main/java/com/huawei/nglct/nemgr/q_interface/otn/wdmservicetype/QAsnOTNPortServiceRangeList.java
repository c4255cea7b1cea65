/*
 * Holds an ordered list of per-port service ranges in a raw Vector. It is encoded as a sequence-of
 * of port service-range sequences, and it is the list carried by the service-range reply. Decoding
 * appends elements until the decoder reports the sequence-of finished, and print writes them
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
public class QAsnOTNPortServiceRangeList extends Vector implements FStruct {

	public QAsnOTNPortServiceRangeList() {
	}

	/**
	 * Elements are added by reference, so the copy and arg share every QAsnOTNPortServiceRange
	 * object.
	 */
	public QAsnOTNPortServiceRangeList(QAsnOTNPortServiceRangeList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			QAsnOTNPortServiceRange tmp = (QAsnOTNPortServiceRange) e.nextElement();
			addElement(tmp);
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		// Each element writes its own nested sequence inside this sequence-of, and finishedBy
		// closes it with the number serializeSequenceOf returned.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			QAsnOTNPortServiceRange tmp = (QAsnOTNPortServiceRange) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Because the end check runs before each read, an empty sequence-of gives zero new
		// elements. Existing entries are kept, and new ones follow them.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOTNPortServiceRange tmp = new QAsnOTNPortServiceRange();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		// The comma is printed before each element after the first. A newline follows only the
		// last element, so an empty list prints just the header line and the closing brace.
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
			QAsnOTNPortServiceRange tmp = (QAsnOTNPortServiceRange) e.nextElement();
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
