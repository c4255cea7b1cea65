/*
 * Keeps an ordered list of QAsnInvResource records and converts it to and from an encoded SEQUENCE
 * OF, handing each element to its own serialize, deserialize or print. Elements are not
 * type-checked when added, so an element of another type raises ClassCastException later, when it
 * is cast.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInvResourceList extends Vector implements FStruct{

	public QAsnInvResourceList() {
		super();
	}

	/**
	 * Shallow: the new list holds the same element objects as arg, so a change to an element's
	 * fields shows in both lists.
	 */
	public QAsnInvResourceList(QAsnInvResourceList arg) {
		super();
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			this.addElement((QAsnInvResource)(((QAsnInvResource)e.nextElement())));
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnInvResource)(((QAsnInvResource)e.nextElement()))).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends after any elements already in the list, reading until the decoder reports the
	 * sequence with this number finished.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr) ) {
			QAsnInvResource tmp = new QAsnInvResource();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	
	/**
	 * An empty list prints the header line then the brace; otherwise each element is followed by a
	 * comma and newline, except the last, which gets a plain newline before the brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			((QAsnInvResource)(((QAsnInvResource)e.nextElement()))).print(os,indent+2);
			if (! e.hasMoreElements())
				os.println();
		}
		for (int ii=0; ii<indent; ii++) { os.print(' '); }
		os.print('}');
	}
	
	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new  java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		
		this.print(ps);
		ps.close();
		
		return baos.toString();
	}
}
