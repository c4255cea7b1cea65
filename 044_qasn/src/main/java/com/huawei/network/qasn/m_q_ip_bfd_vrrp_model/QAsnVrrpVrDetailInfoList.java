/*
 * Holds an ordered list of detail records on top of java.util.Vector and encodes it as a
 * sequence-of. Each element is written and read through its own serialize and deserialize methods,
 * inside a sequence-of header that is opened and then closed with the same number. print and
 * toString give a bracketed text dump with one element after another.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrrpVrDetailInfoList
		extends java.util.Vector
		implements FStruct {
	public QAsnVrrpVrDetailInfoList() {
		super();
	}
	/**
	 * The new list holds the same element objects as arg, so a change to an element is seen
	 * through both lists. Every element must be a QAsnVrrpVrDetailInfo, or the cast throws.
	 */
	public QAsnVrrpVrDetailInfoList(QAsnVrrpVrDetailInfoList arg) {
		super();
		java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement((QAsnVrrpVrDetailInfo)e.nextElement());
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while(e.hasMoreElements()) {
			((QAsnVrrpVrDetailInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decodes records until finishedBy reports the sequence-of is done, and appends each one.
	 * Existing contents are not cleared, so decoding into a non-empty list adds to it.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnVrrpVrDetailInfo tmp = new QAsnVrrpVrDetailInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * Elements are separated by commas, and a newline follows the last one. With indent 0 and two
	 * elements, the output is the header, element one followed by ",", element two followed by a
	 * newline, then "}". An empty list prints only the header line and "}".
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while(e.hasMoreElements()) {
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			((QAsnVrrpVrDetailInfo)e.nextElement()).print(os, indent+2);
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
