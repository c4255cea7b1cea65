/*
 * Wraps a growable list of QAsnVlanFwdTable entries that encodes as a SEQUENCE OF. Each entry
 * serializes itself in list order between serializeSequenceOf and finishedBy, using the number
 * serializeSequenceOf returned. Decoding appends new entries to whatever the list already holds,
 * stopping when the decoder reports the sequence done.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanFwdTableList extends java.util.Vector implements
		FStruct {

	public QAsnVlanFwdTableList() {
		super();
	}

	/**
	 * The copy holds the same entry objects as arg rather than duplicates, so a change to an entry
	 * through one list shows in the other.
	 */
	public QAsnVlanFwdTableList(QAsnVlanFwdTableList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnVlanFwdTable) e
					.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
((QAsnVlanFwdTable) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
		QAsnVlanFwdTable tmp = new QAsnVlanFwdTable();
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
			((QAsnVlanFwdTable) e.nextElement()).print(os, indent + 2);
			// A newline follows only the last entry; each earlier entry gets ',' and a newline at
			// the start of the next pass.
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
