/*
 * Keeps a list of AsnDistinguishedResource entries and sends it as a SEQUENCE OF. serialize hands
 * each element, in Vector order, to that element's own serialize, between the opening
 * serializeSequenceOf and the closing finishedBy. deserialize builds a new entry for each element
 * until finishedBy reports the sequence done. print nests each entry's own print two spaces
 * deeper.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResGroupInfoSeqOf
	extends Vector
	implements FStruct {

	public AsnResGroupInfoSeqOf() {
	}

	/**
	 * This shallow copy reuses the source's element objects. An element that is not an
	 * AsnDistinguishedResource throws ClassCastException.
	 */
	public AsnResGroupInfoSeqOf(AsnResGroupInfoSeqOf asnobj) {

		for (Enumeration<?> e = asnobj.elements(); e.hasMoreElements(); ) {
			this.addElement ((AsnDistinguishedResource) e.nextElement());
		}

	}

    @Override
	public void serialize (Encoder enc)
		throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration<?> e = this.elements(); e.hasMoreElements(); ) {
			((AsnDistinguishedResource) e.nextElement()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);

	}

    @Override
	public void deserialize (Decoder dec)
		throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();
		// New entries are appended, so decoding into a non-empty list keeps the old elements ahead
		// of the decoded ones.
		while (!dec.finishedBy (seq_of_nr)) {
			AsnDistinguishedResource tmp = new AsnDistinguishedResource();
			tmp.deserialize (dec);
			this.addElement (tmp);
		}

	}

	public void print (java.io.PrintStream os, int indent) {
		int ii;
		AsnDistinguishedResource res;
		boolean nonePrinted = true;
		
		os.println ("{ -- SEQUENCE OF --");
		for (Enumeration<?> e = this.elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println (',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			// Passing indent + 2 makes the entry's closing brace line up with the spaces printed
			// just before the entry.
			res = (AsnDistinguishedResource) e.nextElement();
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
