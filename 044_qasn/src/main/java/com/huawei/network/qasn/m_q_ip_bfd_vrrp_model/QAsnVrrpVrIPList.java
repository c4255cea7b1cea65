/*
 * Holds an ordered list of IP entries on top of java.util.Vector and maps it to and from a
 * sequence-of. Elements are encoded and decoded one after another through the IP entry's own
 * methods. print lists them inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrrpVrIPList
		extends java.util.Vector
		implements FStruct {
	public QAsnVrrpVrIPList() {
		super();
	}
	/**
	 * Copies element references, not element objects, so both lists share the same entries. A
	 * non-QAsnVrrpVrIP element makes the cast throw.
	 */
	public QAsnVrrpVrIPList(QAsnVrrpVrIPList arg) {
		super();
		java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement((QAsnVrrpVrIP)e.nextElement());
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while(e.hasMoreElements()) {
			((QAsnVrrpVrIP)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Keeps reading entries until finishedBy reports the end of the sequence-of. New entries are
	 * appended after any that are already in the list.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnVrrpVrIP tmp = new QAsnVrrpVrIP();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * A comma is printed before every element except the first, and a newline after the last. An
	 * empty list prints only the header line and the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while(e.hasMoreElements()) {
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			((QAsnVrrpVrIP)e.nextElement()).print(os, indent+2);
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
