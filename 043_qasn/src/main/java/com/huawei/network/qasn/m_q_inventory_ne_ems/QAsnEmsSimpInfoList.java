/*
 * Keeps an ordered, growable list of QAsnEmsSimplInfo records and encodes it as one fstru SEQUENCE
 * OF block. Each record serializes or deserializes itself between the opening call and the
 * finishedBy call on the returned sequence number. print writes the records as indented text, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ne_ems;

public class QAsnEmsSimpInfoList extends java.util.Vector implements net.quarania.fstru.FStruct {

	public QAsnEmsSimpInfoList() {
	}
	
	/**
	 * This copies element references only, so both lists point at the same QAsnEmsSimplInfo
	 * objects.
	 */
	public QAsnEmsSimpInfoList(QAsnEmsSimpInfoList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnEmsSimplInfo)e.nextElement());
		}
	}
	
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnEmsSimplInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// New records are appended after any that are already in the list. Decoding into a reused
		// list therefore keeps the old entries.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnEmsSimplInfo tmp = new QAsnEmsSimplInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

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
			((QAsnEmsSimplInfo)e.nextElement()).print(os, indent+2);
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
