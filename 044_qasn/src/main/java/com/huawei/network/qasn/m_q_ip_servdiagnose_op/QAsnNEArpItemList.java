/*
 * Stores ARP entries in a Vector and encodes them as a SEQUENCE OF, with each element writing
 * itself through QAsnNEArpItem.serialize. Decoding appends entries until the decoder signals the
 * end of the sequence. print and toString render every element as indented text separated by
 * commas.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEArpItemList extends java.util.Vector implements FStruct {

	public QAsnNEArpItemList() {
	}

	/**
	 * Copies only the references, so this list and arg hold the same QAsnNEArpItem objects. The
	 * repeated cast has no effect.
	 */
	public QAsnNEArpItemList(QAsnNEArpItemList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnNEArpItem) ((QAsnNEArpItem) e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnNEArpItem) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * The end check runs before each element, so zero encoded entries add nothing. Decoded items
	 * are appended to whatever the Vector already contains.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (false == dec.finishedBy(seq_of_nr)) {
			QAsnNEArpItem tmp = new QAsnNEArpItem();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * The comma goes before every element except the first, and a newline follows the last one. An
	 * empty list prints just the header and a closing brace at indent.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((QAsnNEArpItem) e.nextElement()).print(os, indent + 2);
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
