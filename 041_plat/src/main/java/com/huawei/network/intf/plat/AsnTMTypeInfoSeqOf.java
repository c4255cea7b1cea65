/*
 * Holds AsnTMFeatureInfoTab elements in a Vector and encodes them as a sequence-of, one element
 * after another. Every method casts its elements to AsnTMFeatureInfoTab, so adding an element of
 * any other type makes serialize, print or the copy constructor throw ClassCastException.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnTMTypeInfoSeqOf extends Vector implements FStruct {

	public AsnTMTypeInfoSeqOf() {
	}

	/**
	 * This is a shallow copy: the new list holds the same element objects as arg.
	 */
	public AsnTMTypeInfoSeqOf(AsnTMTypeInfoSeqOf arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnTMFeatureInfoTab) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnTMFeatureInfoTab) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Keeps decoding elements until finishedBy reports the end of the sequence-of. New elements
	 * are appended after any already in the list, and an empty sequence-of adds none.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnTMFeatureInfoTab tmp = new AsnTMFeatureInfoTab();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * A comma and newline go before every element except the first, so two elements print as the
	 * header, the first element and a comma, then the second element, a newline and the indented
	 * brace; an empty list prints only the header line and the brace.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnTMFeatureInfoTab) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
};
