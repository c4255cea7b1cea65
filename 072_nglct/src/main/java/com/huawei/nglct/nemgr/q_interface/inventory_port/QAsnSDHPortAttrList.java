/*
 * Ordered list of `QAsnSDHPortAttr` items kept in the inherited `Vector`. It encodes as a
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
public class QAsnSDHPortAttrList extends Vector implements FStruct {

	public QAsnSDHPortAttrList() {
		
	}
	
	/**
	 * The new list holds the same element objects as `arg`, so changing a field on an element is
	 * visible through both lists.
	 */
	public QAsnSDHPortAttrList(QAsnSDHPortAttrList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnSDHPortAttr)((QAsnSDHPortAttr) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSDHPortAttr) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// `finishedBy` acts as the loop condition. An empty encoded sequence exits immediately,
		// and decoded elements are appended after any existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSDHPortAttr tmp = new QAsnSDHPortAttr();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnSDHPortAttrList --");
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
			((QAsnSDHPortAttr) e.nextElement()).print(os, indent + 2);
			// Only the last element is followed by a newline; earlier ones end with the comma
			// printed on the next pass. An empty list prints its braces with nothing between.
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
