/*
 * Holds an ordered list of QAsnBgpMplsStaticRoute elements and converts it to and from an encoded
 * SEQUENCE OF, and to indented text. serialize hands each element to its own serialize in list
 * order between the open and finish calls, and deserialize rebuilds elements in that same order.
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

public class QAsnBgpMplsStaticRouteList 
	extends	Vector implements FStruct {
public QAsnBgpMplsStaticRouteList () {
	super();
}
/**
 * Copies only the list structure, so both lists hold the same route objects. A foreign element in
 * arg raises ClassCastException.
 */
public QAsnBgpMplsStaticRouteList (QAsnBgpMplsStaticRouteList arg) {
	super ();
	for (Enumeration e = arg.elements(); e.hasMoreElements();) {
		addElement ((QAsnBgpMplsStaticRoute) ((QAsnBgpMplsStaticRoute) e.nextElement()));
	}
}
public void serialize(Encoder enc) 
		throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements(); e.hasMoreElements();) {
		((QAsnBgpMplsStaticRoute) e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) 
		throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Each pass decodes one route into a fresh object and appends it after any routes the list
	// already holds. An empty encoded list leaves the list unchanged.
	while (!dec.finishedBy(seq_of_nr)) {
		QAsnBgpMplsStaticRoute tmp = new QAsnBgpMplsStaticRoute();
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
		((QAsnBgpMplsStaticRoute) (QAsnBgpMplsStaticRoute) e.nextElement()).print(os, indent + 2);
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
