/*
 * Holds an ordered list of QAsnBgpMplsFIB elements and converts it to and from an encoded SEQUENCE
 * OF, and to indented text. serialize opens the list, hands each element to its own serialize in
 * list order, then closes the list with the number it was given. deserialize reads elements back
 * in that order, and print and toString render them.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsFIBList 
	extends	Vector implements FStruct {
public QAsnBgpMplsFIBList () {
	super();
}
/**
 * Copies only the list structure, so the new list holds the same element objects as arg and a
 * change to an element shows through both lists. A non-FIB element in arg raises
 * ClassCastException.
 */
public QAsnBgpMplsFIBList (QAsnBgpMplsFIBList arg) {
	super ();
	for (Enumeration e = arg.elements(); e.hasMoreElements();) {
		addElement ((QAsnBgpMplsFIB) ((QAsnBgpMplsFIB) e.nextElement()));
	}
}
public void serialize(Encoder enc) 
		throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements(); e.hasMoreElements();) {
		((QAsnBgpMplsFIB) e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) 
		throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// finishedBy reports when the nested list opened above is used up, so an empty encoded list
	// adds nothing. Decoded elements are appended after any the list already holds.
	while (!dec.finishedBy(seq_of_nr)) {
		QAsnBgpMplsFIB tmp = new QAsnBgpMplsFIB();
		tmp.deserialize(dec);
		addElement(tmp);
	}
}
public void print(PrintStream os, int indent) {
	boolean nonePrinted = true;
	int ii;
	os.println("{ -- SEQUENCE OF --");
	for (Enumeration e = elements(); e.hasMoreElements();) {
		/*
		* If we aren't the first element that is printed,
		* append a comma.
		*/
		if (!nonePrinted) {
			os.println(',');
		}
		nonePrinted = false;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		((QAsnBgpMplsFIB) (QAsnBgpMplsFIB) e.nextElement()).print(os, indent + 2);
		/*
		* If we are the last element, print a carriage return
		*/
		if (!e.hasMoreElements()) {
			os.println();
		}
	}
	for (ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
}
public void print(PrintStream os) {
	print(os, 0);
}
public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	this.print(ps);
	ps.close();
	return baos.toString();
}
}
