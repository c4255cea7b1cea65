/*
 * Groups several key/value pair lists into one ordered Vector and encodes it as a sequence-of,
 * with each item written by that list's own serialize. Every element must be an
 * AsnKeyValuePairList, since serialize, print and the copy constructor all cast each element to
 * that type.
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
//	AsnParam ::= SEQUENCE OF AsnKeyValuePairList
//

public class AsnParam extends Vector implements FStruct{
	public AsnParam() {
		super();
	}
	/**
	 * Makes a shallow copy: the new object holds the same pair lists as arg.
	 */
	public AsnParam(AsnParam arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnKeyValuePairList)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnKeyValuePairList)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decoded lists are added after any existing elements, because nothing is cleared first.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr)) {
			AsnKeyValuePairList tmp = new AsnKeyValuePairList();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * For two elements at indent 0, the output is the header line, two spaces and the first list,
	 * a comma and newline, two spaces and the second list, a newline, then the closing brace. With
	 * no elements, only the header and brace appear.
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
			((AsnKeyValuePairList)e.nextElement()).print(os, indent + 2);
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
