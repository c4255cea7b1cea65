/*
 * Keeps a growable list of NE id pairs and encodes it as a sequence of pair records. Each element
 * is written in list order, and on decode elements are read until the decoder reports the end of
 * the sequence. print separates elements with commas and indents each one, and toString returns
 * the printed text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector type, so elements are cast to QAsnNEIDPair when read. Anything else
 * stored here fails with a ClassCastException during serialize or print.
 */
public class QAsnNEIDPairList
	extends java.util.Vector
	implements FStruct {

public QAsnNEIDPairList () {
}

public QAsnNEIDPairList (final QAsnNEIDPairList arg) {
	final java.util.Enumeration e = arg.elements();
	while (e.hasMoreElements()) {
		// Only the references are copied, so both lists hold the same pair objects, and a change
		// to a pair through one list shows in the other.
		this.addElement((QAsnNEIDPair)e.nextElement());
	}
}

public void serialize (final Encoder enc) throws FStruException {
	final int seq_of_nr = enc.serializeSequenceOf();
	final java.util.Enumeration e = elements();
	while (e.hasMoreElements()) {
		((QAsnNEIDPair)e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
}

public void deserialize (final Decoder dec) throws FStruException {
	final int seq_of_nr = dec.deserializeSequenceOf();
	// finishedBy is checked before each read, so an empty sequence adds nothing. Decoded pairs are
	// appended after any elements the list already holds.
	while (!dec.finishedBy(seq_of_nr)) {
		final QAsnNEIDPair tmp = new QAsnNEIDPair();
		tmp.deserialize(dec);
		addElement(tmp);
	}
}

public void print (final java.io.PrintStream os, final int indent) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	final java.util.Enumeration e = elements();
	while (e.hasMoreElements()) {
		// A comma line goes between elements and never before the first. The last element ends
		// with a newline, so an empty list prints the header line followed directly by "}".
		if (!nonePrinted) os.println(',');
		nonePrinted = false;
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		((QAsnNEIDPair)e.nextElement()).print(os, indent + 2);
		if (!e.hasMoreElements()) os.println();
	}
	for (int ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
}

public void print (final java.io.PrintStream os) {
	print(os, 0);
}

public String toString () {
	final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	final java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}

}
