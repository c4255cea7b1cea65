/*
 * Holds an ordered list of AsnMarineBUVoltage elements in a Vector and converts it to and from the
 * fstru encoder as a SEQUENCE OF. Elements are written in list order and appended on decoding.
 * print lays them out as comma-separated, indented entries inside braces.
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
public class AsnMarineBUVoltageList extends Vector implements FStruct {
	public AsnMarineBUVoltageList() {
	}

	/**
	 * The copy holds the same element objects as arg. Casting a foreign element throws
	 * ClassCastException.
	 */
	public AsnMarineBUVoltageList(AsnMarineBUVoltageList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnMarineBUVoltage) ((AsnMarineBUVoltage) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnMarineBUVoltage) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoding runs until the decoder's finishedBy is true. It adds to any elements already
		// present.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineBUVoltage tmp = new AsnMarineBUVoltage();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// For an empty list, only the header line, the caller's indent and "}" are printed.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnMarineBUVoltage) e.nextElement()).print(os, indent + 2);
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
