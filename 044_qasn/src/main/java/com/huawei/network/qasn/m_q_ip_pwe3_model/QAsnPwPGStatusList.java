/*
 * Keeps QAsnPwProtectGrpStatus entries in an untyped Vector and encodes them as a sequence-of.
 * Entries are written one after another, and decoding appends them back in the same order.
 * Copying, encoding and printing each cast the entries to QAsnPwProtectGrpStatus, so an element of
 * another type throws ClassCastException there.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwPGStatusList extends java.util.Vector implements FStruct {
	public QAsnPwPGStatusList() {
	}
	/**
	 * arg's entry objects are shared, not duplicated, and keep their order.
	 */
	public QAsnPwPGStatusList(QAsnPwPGStatusList arg) {
		Enumeration e;
		e = arg.elements();
		while (e.hasMoreElements()) addElement((QAsnPwProtectGrpStatus)e.nextElement());
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) ((QAsnPwProtectGrpStatus)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Stops when the decoder reports the sequence-of finished; new entries are appended after
		// existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPwProtectGrpStatus tmp = new QAsnPwProtectGrpStatus();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --"); //$NON-NLS-1$
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Entries are nested two spaces deeper than the list, so at indent 2 each starts after
			// four spaces, and the closing brace after two.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			int ii;
			for (ii=0;ii<indent+2;ii++) { os.print(' '); }
			((QAsnPwProtectGrpStatus)e.nextElement()).print(os, indent+2);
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
