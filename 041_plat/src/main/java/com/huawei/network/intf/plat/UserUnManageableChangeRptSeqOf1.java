/*
 * A growable list of AsnDistinguishedResource that encodes itself as a sequence-of. serialize
 * writes each element in order and closes with finishedBy. deserialize keeps reading elements
 * until finishedBy reports the end of the encoded sequence. Entries are held untyped in the
 * inherited Vector and cast when used.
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

public class UserUnManageableChangeRptSeqOf1 extends Vector implements FStruct {
	
	// Constructors
	
	public UserUnManageableChangeRptSeqOf1() {
	}
	
	/**
	 * The new list holds the same element objects as the source, so a change to an element shows
	 * in both lists. A non-matching element throws ClassCastException.
	 */
	public UserUnManageableChangeRptSeqOf1(UserUnManageableChangeRptSeqOf1 arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnDistinguishedResource) e.nextElement());
		}
	}
	
	
	// (De)Serialization
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnDistinguishedResource) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop runs zero times for an empty encoded sequence. Decoded elements add to whatever
		// the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnDistinguishedResource tmp = new AsnDistinguishedResource();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	
	// Printing
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// The separator goes before every element but the first. The final element gets a
			// newline so the closing brace starts its own line, indented to the caller's level.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			((AsnDistinguishedResource) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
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

}
