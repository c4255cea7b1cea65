/*
 * Keeps a growable list of port LLDP detail records, encoded as a sequence-of in which each
 * element writes and reads itself. The list holds raw Vector entries, so every element must be a
 * QAsnPortLLDPDetail, or the casts in the copy constructor, serialize and print throw
 * ClassCastException.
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

public class QAsnPortLLDPDetailList extends Vector implements FStruct {
	public QAsnPortLLDPDetailList() {
		super();
	}
	
	public QAsnPortLLDPDetailList(QAsnPortLLDPDetailList arg) {
		super();
		// Copies element references only, so the new list and the source share the same detail
		// objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnPortLLDPDetail)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPortLLDPDetail)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until the decoder reports the sequence-of closed, so an empty encoding
		// yields an empty list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPortLLDPDetail tmp = new QAsnPortLLDPDetail();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Commas go only between elements and the last element is followed by a newline; an
			// empty list prints just the header and the closing brace.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2;ii++) os.print(' ');
			((QAsnPortLLDPDetail)e.nextElement()).print(os,indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent;ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		this.print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
