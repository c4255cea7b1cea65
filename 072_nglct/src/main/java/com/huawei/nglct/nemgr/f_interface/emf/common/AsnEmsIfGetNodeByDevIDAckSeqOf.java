/*
 * Holds node table entries in a raw Vector and encodes them as a SEQUENCE OF, with each entry
 * encoding itself in turn. Every element is cast to AsnNodeTab when it is copied, encoded or
 * printed, so only that type may be stored.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfGetNodeByDevIDAckSeqOf extends Vector implements FStruct {

	public AsnEmsIfGetNodeByDevIDAckSeqOf() {
		super();
	}

	public AsnEmsIfGetNodeByDevIDAckSeqOf(AsnEmsIfGetNodeByDevIDAckSeqOf arg) {

		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((AsnNodeTab) e.nextElement());
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((AsnNodeTab) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads entries until finishedBy reports the end of the sequence. Each entry is a fresh
		// object appended after the existing contents, so an empty sequence leaves the list
		// unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnNodeTab tmp = new AsnNodeTab();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {

		os.println("-- asn file name: AsnEmsIfGetNodeByDevIDAckSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((AsnNodeTab) e.nextElement()).print(os, indent + 2);
			// The check runs after nextElement, so the newline lands only after the final entry,
			// just before the closing brace.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
