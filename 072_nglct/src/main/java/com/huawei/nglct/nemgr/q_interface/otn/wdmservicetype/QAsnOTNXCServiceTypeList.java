/*
 * Holds an ordered list of cross-connection service-type entries in a raw Vector. It is encoded as
 * a sequence-of in which each element writes its own sequence. Decoding appends elements until the
 * decoder reports the end of the sequence-of, and print lists them comma-separated between braces.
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
public class QAsnOTNXCServiceTypeList extends Vector implements FStruct {

	public QAsnOTNXCServiceTypeList() {
	}

	/**
	 * The copy references the same QAsnOTNXCServiceType objects as arg, so editing an element's
	 * fields affects both lists.
	 */
	public QAsnOTNXCServiceTypeList(QAsnOTNXCServiceTypeList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			QAsnOTNXCServiceType tmp = (QAsnOTNXCServiceType) e.nextElement();
			addElement(tmp);
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			QAsnOTNXCServiceType tmp = (QAsnOTNXCServiceType) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check comes before each element, so an empty encoding adds nothing. Decoded
		// elements are appended after any existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOTNXCServiceType tmp = new QAsnOTNXCServiceType();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		// For three elements at indent 0, the output is the header, "  a,", "  b,", "  c", then
		// "}" with no final newline.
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
			QAsnOTNXCServiceType tmp = (QAsnOTNXCServiceType) e.nextElement();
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
