/*
 * Vector of bond records, encoded as an fstru sequence-of in element order. Deserialize appends
 * decoded records, and print lists them comma-separated inside one brace block.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyBUBondDTLineList extends Vector implements FStruct {
	public AsnModifyBUBondDTLineList() {}
	/**
	 * The copy is shallow: the same record objects are added, so changing a field of an element in
	 * the copy changes it in arg too.
	 */
	public AsnModifyBUBondDTLineList(AsnModifyBUBondDTLineList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnModifyBUBondDTLine)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnModifyBUBondDTLine)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	/**
	 * Records are appended until finishedBy reports the end of the sequence-of, and existing
	 * elements are not cleared; decoding into a list already holding 2 records with 3 on the wire
	 * leaves 5.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnModifyBUBondDTLine tmp = new AsnModifyBUBondDTLine();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	/**
	 * For two elements, the output is the header, the first record, a comma and newline, the
	 * second record, a newline, then the brace; an empty list prints only the header line and the
	 * brace.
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
			((AsnModifyBUBondDTLine)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
	@Override
	public String toString() {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(bao);
				print(ps);
				return new String(bao.toString());
		}
}
