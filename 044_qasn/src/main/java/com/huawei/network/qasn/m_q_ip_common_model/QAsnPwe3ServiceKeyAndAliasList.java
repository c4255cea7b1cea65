/*
 * Keeps an ordered list of QAsnPwe3ServiceKeyAndAlias elements in an untyped Vector and moves it
 * to and from the Encoder and Decoder as one sequence-of, in which each element encodes itself in
 * list order. print and toString render the same list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3ServiceKeyAndAliasList extends java.util.Vector implements FStruct {
	
	public QAsnPwe3ServiceKeyAndAliasList() {
	}
	
	/**
	 * The copy holds the same element objects as arg rather than new ones, so a change made
	 * through one list's element shows in the other.
	 */
	public QAsnPwe3ServiceKeyAndAliasList(QAsnPwe3ServiceKeyAndAliasList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnPwe3ServiceKeyAndAlias)((QAsnPwe3ServiceKeyAndAlias)e.nextElement()));
		}
	}
	
	public void serialize(Encoder enc) throws FStruException { 
		// The number returned here opens the sequence-of and must be handed back to finishedBy
		// after the last element, so that every element written in between belongs to it.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnPwe3ServiceKeyAndAlias)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException { 
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are read until the decoder reports this sequence-of finished, and each is
		// appended after any elements the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPwe3ServiceKeyAndAlias tmp = new QAsnPwe3ServiceKeyAndAlias();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) { os.println(','); }
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			((QAsnPwe3ServiceKeyAndAlias)e.nextElement()).print(os, indent+2);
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
