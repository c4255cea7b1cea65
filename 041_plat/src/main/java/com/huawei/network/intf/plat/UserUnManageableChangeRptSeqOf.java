/*
 * A growable list of AsnDistinguishedResource that encodes itself as a sequence-of. serialize
 * writes the elements in list order between the opening call and finishedBy. deserialize reads
 * elements until the decoder reports the end. Elements sit untyped in the inherited Vector and are
 * cast on every use.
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

public class UserUnManageableChangeRptSeqOf extends Vector implements FStruct {
	
	// Constructors
	
	public UserUnManageableChangeRptSeqOf() {
	}
	
	/**
	 * Only the source's element references are added, not copies, so both lists share the same
	 * objects. An element of another type throws ClassCastException.
	 */
	public UserUnManageableChangeRptSeqOf(UserUnManageableChangeRptSeqOf arg) {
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
		// Decoded elements are appended after any already held, since the list is not cleared
		// first.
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
			// Commas go between elements and a newline follows the last. For example, two elements
			// at indent 0 print the header, then "  e1," and "  e2" on separate lines, then "}".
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
