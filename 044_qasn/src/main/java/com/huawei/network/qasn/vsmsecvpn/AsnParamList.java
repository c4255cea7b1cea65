/*
 * Collects AsnParam items into an ordered Vector and encodes them as a sequence-of, with each item
 * written by its own serialize. This forms the outer level of three nested sequence-of types,
 * above AsnParam and AsnKeyValuePairList. Every element must be an AsnParam, or the casts in
 * serialize, print and the copy constructor fail.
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
//	AsnParamList ::= SEQUENCE OF AsnParam
//

public class AsnParamList extends Vector implements FStruct{
	public AsnParamList() {
		super();
	}
	/**
	 * The new list refers to the same AsnParam objects as arg; nothing below this level is copied.
	 */
	public AsnParamList(AsnParamList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnParam)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnParam)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Items are decoded one at a time until finishedBy reports the end, and each is appended after
	 * any existing elements.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr)) {
			AsnParam tmp = new AsnParam();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Nested items are printed at indent + 2, so each level of nesting adds two spaces in front of
	 * its lines.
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
			((AsnParam)e.nextElement()).print(os, indent + 2);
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
