/*
 * Stores a SEQUENCE OF AsnSubFrameTab as a Vector. Encoding, decoding and printing walk the
 * elements in order and hand each one to the element's own method, between the sequence start and
 * the finishedBy end marker.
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
public class AsnShelfDevSeqOf extends Vector implements FStruct {

	// AsnShelfDevSeqOf= SEQUENCE OF AsnSubFrameTab

	// Empty Constructor
	public AsnShelfDevSeqOf() {
	}

	// Copy Constructor
	public AsnShelfDevSeqOf(AsnShelfDevSeqOf arg) {
		// The new list shares the AsnSubFrameTab objects of arg rather than copying them.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((AsnSubFrameTab) ((AsnSubFrameTab) e
					.nextElement()));
		}
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			AsnSubFrameTab tmp = (AsnSubFrameTab) ((AsnSubFrameTab) e
					.nextElement());
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// Decoding appends new elements until finishedBy reports the end, so calling it on a
		// non-empty list keeps the old elements in front.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnSubFrameTab tmp = new AsnSubFrameTab();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnShelfDevSeqOf --");
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			else
				nonePrinted = false;

			// Each element is indented by indent + 2 and told to print at that depth, so nested
			// output lines up one level deeper.
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnSubFrameTab) ((AsnSubFrameTab) e.nextElement()))
					.print(os, indent + 2);

			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	// Generate Text Represention Structure
	public void print(PrintStream os) {
		print(os, 0);
	}
}
