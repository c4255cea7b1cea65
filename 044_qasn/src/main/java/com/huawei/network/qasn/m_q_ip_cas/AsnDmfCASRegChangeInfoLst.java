/*
 * Holds an ordered list of AsnDmfCASRegChangeInfo values encoded as a SEQUENCE OF. serialize
 * writes elements in Vector order, and deserialize appends decoded ones in the order read. As a
 * raw Vector it accepts any object, but serialize and print cast each element and throw
 * ClassCastException on anything else.
 */
package com.huawei.network.qasn.m_q_ip_cas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDmfCASRegChangeInfoLst extends Vector implements FStruct {

	public AsnDmfCASRegChangeInfoLst() {
	}

	/**
	 * Adds arg's element objects themselves, so a change to an entry shows in both lists.
	 */
	public AsnDmfCASRegChangeInfoLst(final AsnDmfCASRegChangeInfoLst arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((AsnDmfCASRegChangeInfo) (AsnDmfCASRegChangeInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((AsnDmfCASRegChangeInfo) (AsnDmfCASRegChangeInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the end of this sequence, decoding each element into a
		// fresh object. An empty sequence leaves the list unchanged, and decoding into a non-empty
		// list keeps its earlier entries.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnDmfCASRegChangeInfo tmp = new AsnDmfCASRegChangeInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * For three elements it prints the header, then element, comma and newline, element, comma and
	 * newline, element and newline, then "}" at indent.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnDmfCASRegChangeInfo) (AsnDmfCASRegChangeInfo) e.nextElement()).print(os, indent + 2);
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
