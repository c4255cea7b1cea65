/*
 * Keeps an ordered, growable list of device records and encodes it as one repeated-element
 * sequence, with each element writing itself through its own serialize. deserialize builds a fresh
 * record for each element and appends it. print lays the elements out inside one indented block.
 */
package com.huawei.network.qasn.m_q_ip_deployment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeployAllDevInfoLst extends Vector implements FStruct {


	public AsnDeployAllDevInfoLst() {
	}

	/** Copy constructor; the elements themselves are shared, not copied. */
	public AsnDeployAllDevInfoLst(AsnDeployAllDevInfoLst original) {
		for (Enumeration e = original.elements(); e.hasMoreElements(); ) {
		    addElement((AsnDeployAllDevInfo)e.nextElement());
		}
	}
	public void serialize(Encoder encoder) throws FStruException {
		int seq_of_nr = encoder.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((AsnDeployAllDevInfo)e.nextElement()).serialize(encoder);
		}
		encoder.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder decoder) throws FStruException {
		int seq_of_nr = decoder.deserializeSequenceOf();
		// Loops until finishedBy reports the sequence exhausted, so an empty sequence adds
		// nothing. Decoded records are appended after any elements the list already held.
		while (!decoder.finishedBy(seq_of_nr)) {
			AsnDeployAllDevInfo tmp = new AsnDeployAllDevInfo();
			tmp.deserialize(decoder);
			addElement(tmp);
		}
	}
	public void print(PrintStream out, int level) {
		// Tracks whether an element has been written so that a comma goes only between elements.
		// The last element gets a newline instead, and an empty list prints just the header and
		// the closing brace.
		boolean noneWritten = true;
		out.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!noneWritten) {
				out.println(',');
			}
			noneWritten = false;
			for (int ii=0; ii<(level+2); ii++ ) {out.print(' ');};
			((AsnDeployAllDevInfo)e.nextElement()).print(out,level+2);
			if (!e.hasMoreElements()) {
				out.println();
			}
		}
		for (int ii=0; ii<level; ii++ ) {out.print(' ');};
		out.print('}');
	}
	public void print(PrintStream out) {
		print(out,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream            out  = new PrintStream(baos);
		print(out);
		out.close();
		return baos.toString();
	}
}
