/*
 * Ordered list of `QAsnPortUseState` items kept in the inherited `Vector`. It encodes as a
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
public class QAsnPortUseStateList extends Vector implements FStruct {

	public QAsnPortUseStateList() {
		
	}
	
	/**
	 * The new list holds the very same element objects as `arg`, since the cast copies nothing.
	 * Edits to an element therefore show through both lists.
	 */
	public QAsnPortUseStateList(QAsnPortUseStateList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnPortUseState)((QAsnPortUseState) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPortUseState) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// `finishedBy` is the loop test here, not a closing call. An empty encoded sequence exits
		// at once, and decoded items are appended after any elements already present.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPortUseState tmp = new QAsnPortUseState();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnPortUseStateList --");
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
			((QAsnPortUseState) e.nextElement()).print(os, indent + 2);
			// Only the last element gets a newline; earlier ones are ended by the comma printed at
			// the top of the next pass. With no elements, the braces enclose nothing.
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
