/*
 * Keeps a growable list of AsnResAttrTab entries and encodes it as a SEQUENCE OF. serialize writes
 * each element in Vector order between serializeSequenceOf and finishedBy. deserialize appends
 * decoded entries until the decoder reports the sequence finished. print and toString give an
 * indented text view of the list.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResAttrList
	extends Vector
	implements FStruct {

	public AsnResAttrList() {
	}

	/**
	 * This is a shallow copy: the new list holds the same AsnResAttrTab objects as the source, in
	 * the same order. Any element of another type fails the cast with ClassCastException.
	 */
	public AsnResAttrList(AsnResAttrList asnobj) {

		for (Enumeration<?> e = asnobj.elements(); e.hasMoreElements(); ) {
			this.addElement ((AsnResAttrTab) e.nextElement());
		}

	}

    @Override
	public void serialize (Encoder enc)
		throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration<?> e = this.elements(); e.hasMoreElements(); ) {
			((AsnResAttrTab) e.nextElement()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);

	}

    @Override
	public void deserialize (Decoder dec)
		throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy also serves as the loop test, so an empty sequence leaves the list unchanged.
		// Decoded entries are appended after any entries already present.
		while (!dec.finishedBy (seq_of_nr)) {
			AsnResAttrTab tmp = new AsnResAttrTab();
			tmp.deserialize (dec);
			this.addElement (tmp);
		}

	}

	public void print (java.io.PrintStream os, int indent) {
		int ii;
		AsnResAttrTab res;
		boolean nonePrinted = true;
		
		os.println ("{ -- SEQUENCE OF --");
		// Elements are separated by a comma and a line break, and only the last one gets a plain
		// line break. An empty list prints just the header line and then "}".
		for (Enumeration<?> e = this.elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println (',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			res = (AsnResAttrTab) e.nextElement();
			res.print (os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
		os.print ('}');

	}

	public void print (java.io.PrintStream os) {
		print (os, 0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		print (ps);
		ps.close();
		return baos.toString();
	}

}
