/*
 * Holds an ordered list of AsnStdAttrib values and converts it to and from a SEQUENCE OF encoding,
 * plus an indented text form. serialize writes each element in list order between the sequence-of
 * mark and finishedBy. deserialize appends decoded elements until the decoder reports the end of
 * that mark. toString reuses print at indent zero.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class    AsnStdAttribList extends Vector implements FStruct {

	/**
	 * Unspecified value
	 */
	public AsnStdAttribList () {
	}

	/**
	 * Explicitly set all elements
	 */
	public AsnStdAttribList (AsnStdAttribList arg) {
		AsnStdAttrib val;
		// The copy is a new list that holds the same element objects as arg, so a change to an
		// element shows in both lists.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			val = (AsnStdAttrib) e.nextElement();
			this.addElement ((AsnStdAttrib)val);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException {
		// The returned number marks this sequence-of, and passing it to finishedBy closes it, so
		// every element must be written in between.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		AsnStdAttrib val;
		while (e.hasMoreElements()) {
			val = (AsnStdAttrib) e.nextElement();
			val.serialize(enc);
		}
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		AsnStdAttrib tmp;
		// Decoded elements are appended, so decoding into a non-empty list keeps the old entries
		// ahead of the new ones.
		while( !dec.finishedBy(seq_of_nr)) {
			tmp = new AsnStdAttrib();
			tmp.deserialize(dec);
			addElement (tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		// A comma goes before each element except the first, and a newline follows only the last.
		// With elements a and b at indent 0 the output is "{ -- SEQUENCE OF --", "  a,", "  b",
		// "}". An empty list prints the header line and then "}".
		boolean nonePrinted = true;
		AsnStdAttrib val;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<(indent+2); ii++) os.print(' ');
			val = (AsnStdAttrib) e.nextElement();
			val.print(os,indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
