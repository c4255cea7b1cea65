/*
 * Holds a list of AsnNodeIDTab entries in an untyped Vector and converts it to and from an encoded
 * SEQUENCE OF. Each entry encodes, decodes and prints itself through its own methods. This class
 * only supplies the surrounding sequence markers, the element loop and the braces and commas in
 * the printed form.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Rows from ASN.1:
 *     AsnMapIfCopyObjectReqSeqOf1:	SEQUENCE OF
 *         -- No name row --	[UNIVERSAL:48	SEQUENCE]
 */
@Deprecated
@SuppressWarnings("unused")
public class AsnMapIfCopyObjectReqSeqOf1 extends java.util.Vector implements FStruct {

	public AsnMapIfCopyObjectReqSeqOf1() {
	}

	public AsnMapIfCopyObjectReqSeqOf1(AsnMapIfCopyObjectReqSeqOf1 obj) {
		// Copies the element references only, so both lists share the same AsnNodeIDTab objects.
		for (java.util.Enumeration en = obj.elements(); en.hasMoreElements();) {
			super.addElement((AsnNodeIDTab) en.nextElement());
		}
	}

	/**
	 * SEQUENCE OF serialization
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration en = super.elements(); en.hasMoreElements();) {
			((AsnNodeIDTab) en.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * SEQUENCE OF deserialization
	 */
	public void deserialize(Decoder dec) throws FStruException {
		AsnNodeIDTab tmp;
		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();
		// Creates a new AsnNodeIDTab for each encoded entry and appends it until finishedBy
		// reports the end. Entries already in the list stay in front.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new AsnNodeIDTab();
			tmp.deserialize(dec);
			super.addElement(tmp);
		}
	}

	/**
	 * SEQUENCE OF print
	 */
	public void print(java.io.PrintStream os, int indent) {

		// Unlike the byte-string list, this print starts directly with the brace line and prints
		// no name header.
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		for (java.util.Enumeration en = elements(); en.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((AsnNodeIDTab) en.nextElement()).print(os, indent + 2);

			// After the last entry a line break is added, so the closing brace at the caller's
			// indent begins a new line. With no entries, only the two brace lines are printed.
			if (!en.hasMoreElements()) {
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * SEQUENCE OF print; calls the other print function
	 */
	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
