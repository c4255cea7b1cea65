/*
 * Holds an ordered list of AsnMarineBUPort elements in a Vector and converts it to and from the
 * fstru encoder as a SEQUENCE OF. serialize writes the elements in list order between
 * serializeSequenceOf and finishedBy. deserialize appends decoded elements to whatever the list
 * already holds. print and toString render the same structure as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUPortList extends Vector implements FStruct {
	public AsnMarineBUPortList() {
	}

	/**
	 * The copy holds the same element objects as arg, not new ones. An element that is not an
	 * AsnMarineBUPort fails the cast with ClassCastException.
	 */
	public AsnMarineBUPortList(AsnMarineBUPortList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnMarineBUPort) ((AsnMarineBUPort) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnMarineBUPort) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The decoder's finishedBy test alone decides when the sequence ends, so an empty encoded
		// sequence adds nothing to the list.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineBUPort tmp = new AsnMarineBUPort();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma goes before every element except the first, and a newline comes only after
			// the last. With two elements at indent 0, this prints the header, two spaces, the
			// first element, a comma line, two spaces, the second element, a newline and then the
			// brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnMarineBUPort) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bao);
		print(ps);
		return bao.toString();
	}
}
