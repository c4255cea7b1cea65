/*
 * Holds an ordered list of AsnMarineBUVoltageReturn elements in a Vector and converts it to and
 * from the fstru encoder as a SEQUENCE OF. Each element encodes its name, voltage and nested
 * result in turn. Decoding appends to the existing contents. print lays out the entries as
 * indented, comma-separated text.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUVoltageReturnList extends Vector implements FStruct {
	public AsnMarineBUVoltageReturnList() {
	}

	/**
	 * The copy shares the same element objects with arg. A non-AsnMarineBUVoltageReturn element
	 * throws ClassCastException.
	 */
	public AsnMarineBUVoltageReturnList(AsnMarineBUVoltageReturnList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement(
					(AsnMarineBUVoltageReturn) ((AsnMarineBUVoltageReturn) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnMarineBUVoltageReturn) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass builds a fresh element, whose constructor supplies the result object it
		// decodes into, until finishedBy reports the end.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineBUVoltageReturn tmp = new AsnMarineBUVoltageReturn();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma line precedes every element but the first, and only the last element is
			// followed by a newline.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnMarineBUVoltageReturn) e.nextElement()).print(os, indent + 2);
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
}
