/*
 * Holds an ordered list of AsniMAPParallelTaskProgressReport elements in a raw Vector and encodes
 * it as a sequence-of. Each element's encoding, decoding and printing is delegated to the element
 * class. Every element is cast to that type on use, so only that type may be added.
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

public class AsniMAPParallelTaskProgressReportList extends Vector implements FStruct {
	public AsniMAPParallelTaskProgressReportList() {
	}

	/**
	 * Adds the same element objects, so the new list and arg share their reports; only the Vector
	 * itself is new.
	 */
	public AsniMAPParallelTaskProgressReportList(AsniMAPParallelTaskProgressReportList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsniMAPParallelTaskProgressReport) ((AsniMAPParallelTaskProgressReport) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsniMAPParallelTaskProgressReport) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Keeps decoding elements until finishedBy reports that the sequence-of is complete,
		// appending each one after any elements already held; an empty encoded sequence adds
		// nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			AsniMAPParallelTaskProgressReport tmp = new AsniMAPParallelTaskProgressReport();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Separates elements with ',' plus a newline and ends the last one with a plain newline; an
	 * empty list prints only the header line and '}'. Each element starts at indent + 2 and prints
	 * its own fields at indent + 4.
	 */
	public void print(PrintStream os, int indent) {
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
			((AsniMAPParallelTaskProgressReport) e.nextElement()).print(os, indent + 2);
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
