/*
 * Keeps an ordered, growable list of key/value pairs and encodes it as a sequence-of whose items
 * are the pairs in list order. The list is a raw Vector, so every element must be an
 * AsnKeyValuePair; serialize, print and the copy constructor cast each one, and any other type
 * fails with ClassCastException.
 */
package com.huawei.network.qasn.vsmsecvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
// The ASN-1 definition that this class implements:
//	AsnKeyValuePairList ::= SEQUENCE OF AsnKeyValuePair
//

public class AsnKeyValuePairList extends Vector implements FStruct{
	public AsnKeyValuePairList() {
		super();
	}
	/**
	 * Adds the same pair objects rather than copies, so a change to a pair shows in both lists.
	 */
	public AsnKeyValuePairList(AsnKeyValuePairList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnKeyValuePair)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnKeyValuePair)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decoded pairs are appended to whatever the list already holds. The loop runs until
	 * finishedBy reports the end of the sequence-of, so an empty one adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr)) {
			AsnKeyValuePair tmp = new AsnKeyValuePair();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Each element after the first is preceded by a comma and newline, and only the last is
	 * followed by a newline before the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (! nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnKeyValuePair)e.nextElement()).print(os, indent + 2);
			if (! e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) { print(os, 0); }
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
