/*
 * Keeps a list of AsnRecordTypeSeqRet entries in the inherited Vector and encodes it as a SEQUENCE
 * OF, serializing each element in list order. Decoding appends new elements until the decoder
 * reports the sequence finished. print lists the elements separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRecordTypeSetRsp extends java.util.Vector implements
		FStruct {
	// Constructors
	public AsnRecordTypeSetRsp() {
	}

	/**
	 * Adds the same element references as the source rather than new copies; any element that is
	 * not an AsnRecordTypeSeqRet throws ClassCastException here.
	 */
	public AsnRecordTypeSetRsp(AsnRecordTypeSetRsp arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((AsnRecordTypeSeqRet) e.nextElement());
		}
	}

	// Methods

	public void serialize(Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// Each element must be an AsnRecordTypeSeqRet, or the cast throws partway through
			// encoding.
			AsnRecordTypeSeqRet tmp1 = (AsnRecordTypeSeqRet) e.nextElement();
			tmp1.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test, so each pass decodes one more element until it
		// returns true for this SEQUENCE OF; decoded items are appended after any already in the
		// vector.
		while (dec.finishedBy(seq_of_nr) == false) {
			AsnRecordTypeSeqRet tmp1 = new AsnRecordTypeSeqRet();
			tmp1.deserialize(dec);
			this.addElement(tmp1);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnRecordTypeGetRsp --");
		// Tracks whether an element has been written, so a comma line goes before every element
		// but the first: three elements give two commas, and the last is followed by a newline.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			AsnRecordTypeSeqRet tmp = (AsnRecordTypeSeqRet) e.nextElement();
			tmp.print(os, indent + 2);
			if (e.hasMoreElements() == false) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
