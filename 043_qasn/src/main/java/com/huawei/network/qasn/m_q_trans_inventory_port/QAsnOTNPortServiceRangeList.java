/*
 * Holds QAsnOTNPortServiceRange elements in a Vector and encodes them as a sequence-of, in list
 * order and without per-element tags. deserialize appends a new element for each entry until the
 * decoder signals the end of the sequence, and print and toString produce the indented text form.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPortServiceRangeList extends Vector implements FStruct {
	public QAsnOTNPortServiceRangeList() {
		super();
	}

	public QAsnOTNPortServiceRangeList(QAsnOTNPortServiceRangeList arg) {
		super();
		// The copy shares its element objects with arg; only the Vector holding them is new.
		for (Enumeration e=arg.elements(); e.hasMoreElements() ;)
			addElement((QAsnOTNPortServiceRange)(((QAsnOTNPortServiceRange)e.nextElement())));
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
		for (Enumeration e=elements(); e.hasMoreElements() ;)
			((QAsnOTNPortServiceRange)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		// An empty encoded sequence ends the loop at once. Decoded elements are appended after any
		// elements already present.
		while (dec.finishedBy(seq_of_nr)==false) {
			QAsnOTNPortServiceRange tmp = new QAsnOTNPortServiceRange();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for ( Enumeration e=elements(); e.hasMoreElements() ;) {
			// The separator is printed before each element except the first, so no comma follows
			// the last element; the last one gets a newline instead.
			if (nonePrinted==false) os.println(',');
			nonePrinted=false;
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			((QAsnOTNPortServiceRange)e.nextElement()).print(os,indent+2);
			if (e.hasMoreElements() == false) os.println();
		}
		for ( int ii=0; ii<indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
			print(os,0);
	}

	/**
	 * Prints at indent 0 into a byte buffer and decodes it with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
