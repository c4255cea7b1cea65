/*
 * Stores QAsnSdnPwQosInfo records in a Vector and converts them as one SEQUENCE OF, with each
 * element handled by its own serialize, deserialize or print. deserialize appends to whatever the
 * list already holds and does not clear it first.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwQosInfoList extends java.util.Vector implements FStruct {
	public QAsnSdnPwQosInfoList() {
	}

	/**
	 * Shallow copy: the same element objects are added, not copies, and any element that is not a
	 * QAsnSdnPwQosInfo throws ClassCastException.
	 */
	public QAsnSdnPwQosInfoList(QAsnSdnPwQosInfoList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnSdnPwQosInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnSdnPwQosInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Keeps reading until the decoder reports the SEQUENCE OF closed; each pass decodes into a
		// new record, so elements share no state.
		while (!dec.finishedBy(seq_of_nr)) {
			final QAsnSdnPwQosInfo tmp = new QAsnSdnPwQosInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		// Separators go only between elements: two elements print as header, element, comma,
		// element, newline, brace, while an empty list prints just the header line and the brace.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((QAsnSdnPwQosInfo)e.nextElement()).print(os, indent + 2);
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
