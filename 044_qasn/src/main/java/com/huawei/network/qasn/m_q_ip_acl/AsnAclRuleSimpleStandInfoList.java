/*
 * Holds an ordered run of AsnAclRuleSimpleStandInfo records as a Vector and moves it through the
 * fstru codec as a SEQUENCE OF. serialize opens the sequence, writes each element in index order,
 * and closes it with the number the encoder returned. deserialize reads elements until the decoder
 * reports that same sequence finished. print renders the list as indented text, and toString
 * captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleSimpleStandInfoList extends Vector implements FStruct {
	public AsnAclRuleSimpleStandInfoList() {
		super();
	}
	/**
	 * The new list holds the same element objects as arg, not copies, so a change made to an
	 * element through one list shows in the other; an element of another type throws
	 * ClassCastException.
	 */
	public AsnAclRuleSimpleStandInfoList(AsnAclRuleSimpleStandInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnAclRuleSimpleStandInfo)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnAclRuleSimpleStandInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are appended after any already in the list, since nothing is cleared
		// first.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnAclRuleSimpleStandInfo tmp = new AsnAclRuleSimpleStandInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			((AsnAclRuleSimpleStandInfo)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
