/*
 * Holds a list of QAsnNEInfo records and encodes it as an ASN.1-style SEQUENCE OF, with each
 * element written and read by QAsnNEInfo itself. Elements sit in a raw Vector, so every access
 * casts to QAsnNEInfo, and any other element type fails with ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNEInfoList extends Vector implements FStruct {

	public QAsnNEInfoList() {
	}

	/**
	 * Adds the elements of arg in order; the same QAsnNEInfo objects end up in both lists.
	 */
	public QAsnNEInfoList(final QAsnNEInfoList arg) {
		for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((QAsnNEInfo) e.nextElement());
		}
	}

	@Override
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_of_nr = enc.serializeSequenceOf();
		for (final Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnNEInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until finishedBy reports the end of the SEQUENCE OF, so an empty sequence
		// adds nothing; decoded elements are appended after whatever the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			final QAsnNEInfo tmp = new QAsnNEInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	@Override
	public void print(final PrintStream os, final int indent) {
		os.println("-- asn file name: QAsnNEInfoList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (final Enumeration e = this.elements(); e.hasMoreElements();) {
			// Commas go only between elements, and a line break follows the last one; an empty
			// list prints just the header and braces.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			((QAsnNEInfo) e.nextElement()).print(os, (indent + 2));
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(final PrintStream os) {
		this.print(os, 0);
	}
}
