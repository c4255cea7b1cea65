/*
 * Represents a variable-length sequence of loopback entries by extending Vector, so callers add,
 * remove and iterate elements with the usual Vector methods. Each element is expected to be an
 * AsnWlanLoopbackInfo: serialize, print and the copy constructor cast each one and throw
 * ClassCastException otherwise. serialize writes the entries in Vector order inside a sequence-of,
 * and deserialize rebuilds them until the decoder reports the end.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class corresponds to the ASN.1 type AsnWlanLoopbackList
 */
public class AsnWlanLoopbackList extends Vector implements FStruct {
	public  AsnWlanLoopbackList() {
	}

	/**
	 * Copies only the element references, so both lists share the same AsnWlanLoopbackInfo
	 * objects.
	 */
	public AsnWlanLoopbackList(AsnWlanLoopbackList arg) {
		Enumeration en = arg.elements();
		while (en.hasMoreElements()) {
			addElement((AsnWlanLoopbackInfo)en.nextElement());
		}
	}

	public void serialize(Encoder enc)
    throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnWlanLoopbackInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
    throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test here, and decoding continues entry by entry until it
		// reports the sequence-of done. New entries are appended after any already in the list, so
		// a zero-entry sequence leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnWlanLoopbackInfo tmp = new AsnWlanLoopbackInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints "," and a newline before every entry except the first, and a newline after the last.
	 * Each entry's indent is printed here before the entry prints itself. An empty list prints
	 * only the header line and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println( ',' );
			nonePrinted = false;
			for (int ii=0; ii  < indent + 2; ii++) os.print(' ');
			((AsnWlanLoopbackInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii=0; ii  < indent; ii++) os.print(' ');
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
