/*
 * Keeps an ordered list of QAsnQueryServiceRouteEntry elements in an untyped Vector and moves it
 * to and from the Encoder and Decoder as one sequence-of, in which each element encodes and prints
 * itself in list order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryServiceRouteEntryList extends java.util.Vector implements FStruct {
	
	public QAsnQueryServiceRouteEntryList() {
	}
	
	/**
	 * The copy shares the element objects of arg, so the byte arrays inside each entry are not
	 * duplicated here, even though the entry's own copy constructor would duplicate them.
	 */
	public QAsnQueryServiceRouteEntryList(QAsnQueryServiceRouteEntryList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnQueryServiceRouteEntry)((QAsnQueryServiceRouteEntry)e.nextElement()));
		}
	}
	
	public void serialize(Encoder enc) throws FStruException { 
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnQueryServiceRouteEntry)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException { 
		int seq_of_nr = dec.deserializeSequenceOf();
		// Entries are decoded until the decoder reports this sequence-of finished, and each is
		// appended after any entries already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnQueryServiceRouteEntry tmp = new QAsnQueryServiceRouteEntry();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	/**
	 * A comma and line break go between entries and a line break after the last one, so an empty
	 * list prints only the header line and the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) { os.println(','); }
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			((QAsnQueryServiceRouteEntry)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) { os.println(); }
		}
		for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
		os.print('}');
	}
	
	public void print(java.io.PrintStream os) { print(os, 0); }
	
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
