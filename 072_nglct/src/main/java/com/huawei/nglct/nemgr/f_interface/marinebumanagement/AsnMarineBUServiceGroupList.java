/*
 * Holds an ordered list of AsnMarineBUServiceGroup elements in a Vector and converts it to and
 * from the fstru encoder as a SEQUENCE OF. Each element's own sequence is written in list order
 * between serializeSequenceOf and finishedBy. Decoding appends new elements to the existing
 * contents. print and toString render the list as indented text.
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
public class AsnMarineBUServiceGroupList extends Vector implements FStruct {
	public AsnMarineBUServiceGroupList() {
	}

	/**
	 * The copy shares the same element objects with arg. A non-AsnMarineBUServiceGroup element
	 * throws ClassCastException here.
	 */
	public AsnMarineBUServiceGroupList(AsnMarineBUServiceGroupList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnMarineBUServiceGroup) ((AsnMarineBUServiceGroup) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnMarineBUServiceGroup) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops when the decoder's finishedBy reports the sequence is done, so an empty
		// sequence leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineBUServiceGroup tmp = new AsnMarineBUServiceGroup();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma line separates elements, and a newline follows only the last one. With three
			// elements at indent 4, each element starts after six spaces and the closing brace
			// after four.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnMarineBUServiceGroup) e.nextElement()).print(os, indent + 2);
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
