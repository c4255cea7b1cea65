/*
 * Keeps a Vector-backed list of AsnFBSuppressSeqRet results, encoded as a SEQUENCE OF with one
 * element per entry in list order. Decoding creates and appends elements until the decoder reports
 * the end of the sequence. print writes the elements between braces, separated by commas. The copy
 * constructor fills the new list with the same element references as the source.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnFBSuppressSeqRet;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetSuppressedAlmRsp extends java.util.Vector implements
		FStruct {
	// Constructors
	public AsnSetSuppressedAlmRsp() {
	}

	public AsnSetSuppressedAlmRsp(AsnSetSuppressedAlmRsp arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// The cast throws ClassCastException if the source holds anything other than an
			// AsnFBSuppressSeqRet.
			this.addElement((AsnFBSuppressSeqRet) e.nextElement());
		}
	}

	// Methods

	public void serialize(Encoder enc)
			throws net.quarania.fstru.FStruException {
		// The number from serializeSequenceOf is passed to finishedBy after the last element to
		// close the list.
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			AsnFBSuppressSeqRet tmp1 = (AsnFBSuppressSeqRet) e.nextElement();
			tmp1.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop condition, so each pass decodes one more element until it reports
		// this SEQUENCE OF complete; new elements go after any already present.
		while (dec.finishedBy(seq_of_nr) == false) {
			AsnFBSuppressSeqRet tmp1 = new AsnFBSuppressSeqRet();
			tmp1.deserialize(dec);
			this.addElement(tmp1);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnSetSuppressedAlmRsp --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// A comma line comes before every element except the first, so two elements give one
			// separator; the last element is followed by a newline instead.
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			AsnFBSuppressSeqRet tmp = (AsnFBSuppressSeqRet) e.nextElement();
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
