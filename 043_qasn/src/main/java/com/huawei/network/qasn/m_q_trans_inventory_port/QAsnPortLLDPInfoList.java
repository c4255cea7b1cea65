/*
 * Keeps a growable list of port LLDP info records, encoded as a sequence-of in which each element
 * writes and reads itself. The list holds raw Vector entries, so every element must be a
 * QAsnPortLLDPInfo, or the casts in the copy constructor, serialize and print throw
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

public class QAsnPortLLDPInfoList extends Vector implements FStruct {
	public QAsnPortLLDPInfoList() {
		super();
	}
	
	public QAsnPortLLDPInfoList(QAsnPortLLDPInfoList arg) {
		super();
		// Copies element references only, so both lists share the same info objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnPortLLDPInfo)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;
		// Elements are cast and serialized in list order, between opening the sequence-of and
		// closing it with finishedBy.
		seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPortLLDPInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		// Keeps decoding elements until the decoder reports the sequence-of finished, so an empty
		// encoding leaves the list empty.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPortLLDPInfo tmp = new QAsnPortLLDPInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Commas separate elements and only the last one gets a trailing newline; an empty
			// list prints the header and then the closing brace.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2;ii++) os.print(' ');
			((QAsnPortLLDPInfo)e.nextElement()).print(os,indent+2);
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
