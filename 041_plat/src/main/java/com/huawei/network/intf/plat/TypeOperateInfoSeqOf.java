/*
 * Holds an ordered list of OperateInfo elements and moves it to and from the encoder as one
 * sequence-of, with each element encoding itself in list order between the open and close calls.
 * Decoding appends elements until the decoder reports the sequence finished, so it adds to
 * whatever the list already holds. print renders a bracketed text form, and toString captures that
 * text.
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

public class TypeOperateInfoSeqOf extends Vector implements FStruct {
	public TypeOperateInfoSeqOf() {
	}

	/**
	 * The copy is shallow: the same element objects are added to the new list, so a change to an
	 * element made through one list shows through the other. A null arg throws
	 * NullPointerException.
	 */
	public TypeOperateInfoSeqOf(TypeOperateInfoSeqOf arg) {
		TypeOperateInfoSeqOf t = arg;

		for (Enumeration en = t.elements(); en.hasMoreElements();) {
			addElement((OperateInfo) (OperateInfo) en.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration en = elements(); en.hasMoreElements();) {
			((OperateInfo) (OperateInfo) en.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// The loop test is the decoder's end check, so an empty sequence adds nothing and the list
		// keeps its earlier entries.
		while (!dec.finishedBy(seq_of_nr)) {
			OperateInfo tmp = new OperateInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		for (Enumeration en = elements(); en.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}

			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((OperateInfo) (OperateInfo) en.nextElement()).print(os,
					indent + 2);
			if (!en.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++) {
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
