/*
 * Ordered list of `QAsnPortnameInfo` items kept in the inherited `Vector`. It encodes as a
 * sequence-of by serializing each element in index order. It decodes by appending new elements
 * until the decoder reports the sequence finished. `print` lists the elements comma-separated
 * inside braces at the given indent.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortnameInfoList extends Vector implements FStruct {

	public QAsnPortnameInfoList() {
		
	}
	
	/**
	 * The new list shares the same element objects with `arg`; only the list itself is new, so
	 * changing an element's bytes affects both lists.
	 */
	public QAsnPortnameInfoList(QAsnPortnameInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnPortnameInfo) ((QAsnPortnameInfo) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPortnameInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// `finishedBy` serves as the loop test. An empty encoded sequence adds nothing, and
		// decoded items go after any elements already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPortnameInfo tmp = new QAsnPortnameInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnPortnameInfoList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnPortnameInfo) e.nextElement()).print(os, indent + 2);
			// A newline follows only the final element, since each earlier element is closed by
			// the comma printed at the start of the next pass.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
