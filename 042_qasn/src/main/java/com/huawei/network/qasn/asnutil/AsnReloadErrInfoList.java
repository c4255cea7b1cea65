/*
 * A growable list of AsnReloadErrInfo records, encoded as one sequence-of. serialize hands each
 * element the same encoder in list order, and deserialize builds and appends one new record per
 * encoded element.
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

public class AsnReloadErrInfoList extends Vector implements FStruct {

	public AsnReloadErrInfoList() {
	}

	/**
	 * This is a shallow copy: the records are shared with arg, and only the list itself is new.
	 */
	public AsnReloadErrInfoList(AsnReloadErrInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((AsnReloadErrInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((AsnReloadErrInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each read, so a sequence-of with no elements leaves the
		// list unchanged; elements already in the list are kept.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnReloadErrInfo tmp = new AsnReloadErrInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * For two elements at indent 0, the output is the header line, then two spaces and the first
	 * record, a comma line, two spaces and the second record, then a newline and "}".
	 */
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
			((AsnReloadErrInfo) e.nextElement()).print(os, indent + 2);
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
