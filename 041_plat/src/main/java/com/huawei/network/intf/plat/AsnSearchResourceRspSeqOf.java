/*
 * A Vector of AsnDistinguishedResource entries that encodes, decodes and prints itself as a
 * sequence-of. Every access casts elements to AsnDistinguishedResource, so adding any other type
 * makes serialize, print and the copy constructor throw ClassCastException.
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

public class AsnSearchResourceRspSeqOf extends Vector implements FStruct {

	public AsnSearchResourceRspSeqOf() {
	}

	/**
	 * Copies the element references into a new Vector, so both lists share the same
	 * AsnDistinguishedResource objects.
	 */
	public AsnSearchResourceRspSeqOf(AsnSearchResourceRspSeqOf arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((AsnDistinguishedResource) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements())
			((AsnDistinguishedResource) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();

		// Keeps decoding elements until finishedBy reports that the sequence identified by
		// seq_of_nr has ended. New elements are appended after any already in this list.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnDistinguishedResource tmp = new AsnDistinguishedResource();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		// Used to put a comma before every element except the first, so three elements print as a,
		// b, c with a newline after c.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnDistinguishedResource) e.nextElement())
					.print(os, indent + 2);

			// Only the last element gets a newline here. An empty list prints just the header line
			// and the indented closing brace.
			if (!e.hasMoreElements())
				os.println();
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
