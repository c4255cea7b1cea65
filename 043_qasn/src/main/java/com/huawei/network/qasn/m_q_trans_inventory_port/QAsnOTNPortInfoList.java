/*
 * Keeps QAsnOTNPortInfo elements in a Vector and moves them through the fstru encoder as a
 * sequence-of, in list order and without tags on the elements. Decoding appends elements until
 * finishedBy reports the end of the sequence, and print and toString lay the elements out inside
 * braces.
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

public class QAsnOTNPortInfoList extends Vector implements FStruct {
	public QAsnOTNPortInfoList() {
		super();
	}

	public QAsnOTNPortInfoList(QAsnOTNPortInfoList arg) {
		super();
		for (Enumeration e=arg.elements(); e.hasMoreElements() ;)
			addElement((QAsnOTNPortInfo)(((QAsnOTNPortInfo)e.nextElement())));
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
		for (Enumeration e=elements(); e.hasMoreElements() ;)
			((QAsnOTNPortInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		// Each pass first asks whether the sequence has ended, so an empty sequence leaves the
		// list unchanged. Elements are added after any existing contents.
		while (dec.finishedBy(seq_of_nr)==false) {
			QAsnOTNPortInfo tmp = new QAsnOTNPortInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for ( Enumeration e=elements(); e.hasMoreElements() ;) {
			// A comma and newline come before every element except the first, and a newline
			// follows the last one. With elements A and B, the output is the header line, then A
			// followed by a comma, then B followed by a newline, then the closing brace.
			if (nonePrinted==false) os.println(',');
			nonePrinted=false;
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			((QAsnOTNPortInfo)e.nextElement()).print(os,indent+2);
			if (e.hasMoreElements() == false) os.println();
		}
		for ( int ii=0; ii<indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
			print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
