/*
 * Vector of four-integer bond records that encodes as an fstru sequence-of and appends decoded
 * records in wire order.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyBUBondLineList extends Vector implements FStruct {
	public AsnModifyBUBondLineList() {}
	/**
	 * Shallow copy: the copy holds the same record instances as arg.
	 */
	public AsnModifyBUBondLineList(AsnModifyBUBondLineList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnModifyBUBondLine)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnModifyBUBondLine)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	/**
	 * The loop runs until finishedBy signals the end, so an empty sequence-of adds nothing, and
	 * earlier contents remain in front of the new records.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnModifyBUBondLine tmp = new AsnModifyBUBondLine();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	/**
	 * A comma goes before every element but the first, and a newline after the last, keeping the
	 * closing brace on its own line.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			((AsnModifyBUBondLine)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
}
