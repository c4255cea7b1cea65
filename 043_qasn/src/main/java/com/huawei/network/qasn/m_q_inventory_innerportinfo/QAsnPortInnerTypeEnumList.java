/*
 * Keeps an ordered, growable list of QAsnPortInnerTypeEnum records and encodes it as one fstru
 * SEQUENCE OF. Each element serializes or deserializes itself between the opening call and the
 * finishedBy call that closes the block. print writes the elements as indented text, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnPortInnerTypeEnumList extends java.util.Vector implements net.quarania.fstru.FStruct {

	public QAsnPortInnerTypeEnumList() {
	}
	
	/**
	 * This is a shallow copy, so changing an element through either list changes it in both.
	 */
	public QAsnPortInnerTypeEnumList(QAsnPortInnerTypeEnumList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPortInnerTypeEnum)e.nextElement());
		}
	}
	
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPortInnerTypeEnum)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each element is a fresh QAsnPortInnerTypeEnum, and the elements are appended after any
		// the list already holds.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnPortInnerTypeEnum tmp = new QAsnPortInnerTypeEnum();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * With indent 0 and two elements A and B, the output is the header line, two spaces and A, a
	 * comma line, two spaces and B, a newline, then "}". An empty list prints only the header line
	 * and "}".
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			((QAsnPortInnerTypeEnum)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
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

};
