/*
 * Keeps QAsnVlanPGInfo records in a growable list and encodes them as a SEQUENCE OF, one record
 * after another in list order. Decoding appends fresh records to the existing contents until
 * finishedBy reports the end. print nests each record two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanPGInfoList extends java.util.Vector implements FStruct {

	public QAsnVlanPGInfoList() {
		super();
	}

	/**
	 * The copy shares each QAsnVlanPGInfo object with arg rather than duplicating it.
	 */
	public QAsnVlanPGInfoList(QAsnVlanPGInfoList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnVlanPGInfo) e
					.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
((QAsnVlanPGInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each record, so an empty sequence on the wire leaves the
		// list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
		QAsnVlanPGInfo tmp = new QAsnVlanPGInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((QAsnVlanPGInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ++ii) {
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
}
