/*
 * Stores tunnel relation records in a Vector and encodes them as a SEQUENCE OF, with each element
 * writing itself through QAsnTunnelRelation.serialize. Decoding appends a new element for each
 * encoded entry until the decoder reports the end of the sequence. print and toString produce an
 * indented text listing of every element.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelRelationList extends java.util.Vector implements FStruct {

	public QAsnTunnelRelationList() {
	}

	/**
	 * Adds the same element references as arg, so the two lists share their QAsnTunnelRelation
	 * objects. The double cast copies nothing.
	 */
	public QAsnTunnelRelationList(QAsnTunnelRelationList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnTunnelRelation) ((QAsnTunnelRelation) e
					.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnTunnelRelation) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * finishedBy is checked before each element, so an empty encoded sequence adds nothing. New
	 * elements are appended after any elements the Vector already holds.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (false == dec.finishedBy(seq_of_nr)) {
			QAsnTunnelRelation tmp = new QAsnTunnelRelation();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * nonePrinted puts a comma between elements but not after the last one. An empty list prints
	 * only the header line and the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnTunnelRelation) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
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
