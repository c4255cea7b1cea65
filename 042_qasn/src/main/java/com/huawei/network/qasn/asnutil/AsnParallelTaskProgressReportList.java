/*
 * A growable list of progress-report records, encoded as one sequence-of. Each element is written
 * and read by its own serialize and deserialize. deserialize appends decoded elements to whatever
 * the list already holds, and print nests each element's text two spaces deeper.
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

public class AsnParallelTaskProgressReportList extends Vector implements
		FStruct {

	public AsnParallelTaskProgressReportList() {
	}

	/**
	 * This is a shallow copy: the new list holds the same element objects as arg, so a change to
	 * one element shows in both lists.
	 */
	public AsnParallelTaskProgressReportList(
			AsnParallelTaskProgressReportList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((AsnParallelTaskProgressReport) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((AsnParallelTaskProgressReport) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, and the loop ends once it returns true, so an
		// empty sequence-of adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnParallelTaskProgressReport tmp = new AsnParallelTaskProgressReport();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * An empty list prints the header line, then indent spaces and "}". Elements are separated by
	 * a comma and a newline, and only the last is followed by a bare newline.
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
			((AsnParallelTaskProgressReport) e.nextElement()).print(os,
					indent + 2);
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
