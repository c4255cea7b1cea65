/*
 * Keeps QAsnPwInfo entries in an untyped Vector and encodes them as a sequence-of, one element
 * after another. Decoding appends them back in the same order. Copying, encoding and printing each
 * cast the entries to QAsnPwInfo, so an entry of another type throws ClassCastException there.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import net.quarania.fstru.FStruct;

public class QAsnPwInfoList extends java.util.Vector implements FStruct {
	public QAsnPwInfoList() {
	}
	/**
	 * Shares arg's element objects in the same order rather than duplicating them.
	 */
	public QAsnPwInfoList(QAsnPwInfoList arg) {
		java.util.Enumeration e;
		e = arg.elements();
		while (e.hasMoreElements()) addElement((QAsnPwInfo)e.nextElement());
	}
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) ((QAsnPwInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until the decoder says the sequence-of is finished; empty input leaves the list as
		// it was.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPwInfo tmp = new QAsnPwInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --"); //$NON-NLS-1$
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Separators go before each entry except the first, and only the last entry is
			// followed by a newline before the brace.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			int ii;
			for (ii=0;ii<indent+2;ii++) { os.print(' '); }
			((QAsnPwInfo)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) { os.println(); }
		}
		for (int ii=0;ii<indent;ii++) { os.print(' '); }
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
