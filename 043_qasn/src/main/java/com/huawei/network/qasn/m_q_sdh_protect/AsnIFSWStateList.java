/*
 * Stores a list of unit switch states in a raw Vector and encodes, decodes and prints it as one
 * sequence-of. Each element is handled by its own methods, so the list only opens and closes the
 * enclosing structure. Every element must be an AsnIFSWState; the casts in the copy constructor,
 * serialize and print throw ClassCastException for any other type.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnIFSWStateList extends Vector implements FStruct {

	public AsnIFSWStateList() {
		super();
	}

	/**
	 * Only the element references are copied. Both lists share the same state objects, so a change
	 * to an element shows up in both.
	 */
	public AsnIFSWStateList(AsnIFSWStateList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((AsnIFSWState) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((AsnIFSWState) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		AsnIFSWState tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy works as the loop test here. Each pass decodes one more element until it
		// reports the end of the sequence-of, so an empty encoding gives an empty list. New
		// elements are appended after any that are already present.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new AsnIFSWState();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Elements after the first are preceded by a comma and a line break, and the last is followed
	 * by a line break. With indent 0 and two elements the output is the header line, "  " with the
	 * first element and ",", "  " with the second, then "}". An empty list prints only the header
	 * and "}".
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnIFSWState) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
