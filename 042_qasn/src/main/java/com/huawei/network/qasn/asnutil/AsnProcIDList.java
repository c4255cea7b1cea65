/*
 * A growable list of AsnProcID records, encoded as one sequence-of, where each element writes and
 * reads itself through its own serialize and deserialize. Elements are stored untyped in the
 * Vector and cast to AsnProcID wherever they are used. Adding another type therefore causes
 * ClassCastException in serialize, print or the copy constructor.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnProcIDList extends Vector implements FStruct {

	public AsnProcIDList() {
	}

	/**
	 * This is a shallow copy: the same AsnProcID objects end up in both lists.
	 */
	public AsnProcIDList(AsnProcIDList arg)  {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement(((AsnProcID) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException  {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((AsnProcID) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are appended to the existing contents, so call this on an empty list to
		// get exactly the decoded elements.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnProcID tmp = new AsnProcID();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnProcID) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints with indent 0, so the closing brace starts at column zero.
	 */
	public void print(PrintStream os) { print(os,0); }

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
