/*
 * Keeps a SEQUENCE OF AsnDistinguishedResource as a Vector, and serializes, deserializes, copies
 * or prints it by handing each element's work to the element itself.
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
public class AsnSetResRelationReqSeqOf extends Vector implements FStruct {

	// AsnSetResRelationReqSeqOf= SEQUENCE OF AsnDistinguishedResource

	// Empty Constructor
	public AsnSetResRelationReqSeqOf() {
	}

	// Copy Constructor
	public AsnSetResRelationReqSeqOf(AsnSetResRelationReqSeqOf arg) {
		// Copies references only: the new list holds the same AsnDistinguishedResource objects as
		// arg, so a change made through either list shows in both.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((AsnDistinguishedResource) ((AsnDistinguishedResource) e
					.nextElement()));
		}
	}

	// Serialize Structure
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			AsnDistinguishedResource tmp = (AsnDistinguishedResource) ((AsnDistinguishedResource) e
					.nextElement());
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	// Deserialize Structure
	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// Each pass builds a fresh element and lets it decode itself, until finishedBy reports the
		// close of the sequence. The results are appended after any existing contents.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnDistinguishedResource tmp = new AsnDistinguishedResource();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	// Generate Text Represention Structure
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSetResRelationReqSeqOf --");
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		// Every item after the first is preceded by a comma line, and the last is followed by a
		// newline before the indented closing brace. An empty list prints only the headers and the
		// brace.
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			else
				nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnDistinguishedResource) ((AsnDistinguishedResource) e
					.nextElement())).print(os, indent + 2);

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
