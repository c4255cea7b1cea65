/*
 * Holds a list of byte arrays in an untyped Vector and converts it to and from an encoded SEQUENCE
 * OF octet strings. serialize writes each element in Vector order between serializeSequenceOf and
 * finishedBy. deserialize reads elements until finishedBy reports that the sequence is done, and
 * print lists them between braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Rows from ASN.1:
 *     AsnMapIfCopyObjectReqSeqOf:	SEQUENCE OF
 *         -- No name row --	[UNIVERSAL:4	OCTET STRING]
 */
@Deprecated
@SuppressWarnings("unused")
public class AsnMapIfCopyObjectReqSeqOf extends java.util.Vector implements FStruct {

	public AsnMapIfCopyObjectReqSeqOf() {
	}

	public AsnMapIfCopyObjectReqSeqOf(AsnMapIfCopyObjectReqSeqOf obj) {
		// The copy adds the same array references, so both lists share the element bytes. Any
		// element that is not a byte[] throws ClassCastException here.
		for (java.util.Enumeration en = obj.elements(); en.hasMoreElements();) {
			super.addElement((byte[]) en.nextElement());
		}
	}

	/**
	 * SEQUENCE OF serialization
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration en = super.elements(); en.hasMoreElements();) {
			enc.serializeOctetString((byte[]) en.nextElement());
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * SEQUENCE OF deserialization
	 */
	public void deserialize(Decoder dec) throws FStruException {
		byte[] tmp;
		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy also serves as the loop test. An empty encoded list adds nothing. The
		// read elements are appended after any existing ones, so reusing an instance keeps its old
		// contents.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = dec.deserializeOctetString();
			super.addElement(tmp);
		}
	}

	/**
	 * SEQUENCE OF print
	 */
	public void print(java.io.PrintStream os, int indent) {

		os.println("-- asn file name: AsnMapIfCopyObjectReqSeqOf --");

		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		for (java.util.Enumeration en = elements(); en.hasMoreElements();) {
			// Every element after the first is preceded by a comma and a line break. For two
			// elements at indent 0 the output is "  a," then "  b", followed by the closing brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			try {
				net.quarania.util.FormatedOutputStream fostr = new net.quarania.util.FormatedOutputStream(os);
				fostr.write((byte[]) en.nextElement());
			} catch (java.io.IOException e) {
				os.print("( unprintable OCTET STRING value )");
			}

			// The line break after the last element puts the closing brace on its own line.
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
