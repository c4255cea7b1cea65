/*
 * Stores AsnMacContent entries in a Vector and writes them through an fstru Encoder as a
 * sequence-of, each entry serialized as its own sequence. Reading loops on the decoder's
 * finishedBy test and adds one new entry per pass. Printing wraps the entries in braces and
 * separates them with commas.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnMacContentList extends Vector implements FStruct {
	public AsnMacContentList() {
		super();
	}

	/**
	 * The new list shares its entries with arg, so only the list structure is independent.
	 */
	public AsnMacContentList(AsnMacContentList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement(((AsnMacContent) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		AsnMacContent tmp;
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// Every element must be an AsnMacContent, or this cast throws ClassCastException.
			tmp = (AsnMacContent) e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy returning true ends the loop. Entries are added after any existing ones, so a
		// reused list keeps its old contents in front.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMacContent tmp = new AsnMacContent();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * A comma is written before every entry except the first, and a newline only after the last,
	 * so an empty list prints just the header line and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((AsnMacContent) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}
