/*
 * Holds a list of AsniMAPResult entries in a raw Vector and encodes it as a sequence-of, with each
 * element doing its own encoding, decoding and printing. Elements are cast to AsniMAPResult on
 * use, so only that type may be added.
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

public class AsniMAPResultList extends Vector implements FStruct {
	public AsniMAPResultList() {
	}

	/**
	 * Shares the element objects with arg; only the Vector is new.
	 */
	public AsniMAPResultList(AsniMAPResultList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsniMAPResult) ((AsniMAPResult) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsniMAPResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes elements until finishedBy reports the end of the sequence-of, appending each one
		// after any elements already held.
		while (!dec.finishedBy(seq_of_nr)) {
			AsniMAPResult tmp = new AsniMAPResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * nonePrinted keeps the comma off the first element. For two elements the output is the
	 * header, the first element, ',' and a newline, the second element, a newline, then '}' at
	 * indent.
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
			((AsniMAPResult) e.nextElement()).print(os, indent + 2);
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
