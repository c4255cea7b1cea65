/*
 * Encodes, decodes and prints a list of VPN sampling elements as one sequence-of, with each
 * element doing its own work through its serialize, deserialize and print. The class extends a raw
 * Vector, but every method here casts each element to the VPN sampling type. The output layout
 * matches the global-info list.
 */
package com.huawei.network.qasn.m_q_ip_esqm_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnEsqmVpnSamplingInfoList extends java.util.Vector implements FStruct {
	public QAsnEsqmVpnSamplingInfoList() {
	}

	/**
	 * Shallow copy: the new list holds the same element objects as arg, not copies of them.
	 */
	public QAsnEsqmVpnSamplingInfoList(QAsnEsqmVpnSamplingInfoList arg) {
		for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnEsqmVpnSamplingInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
		// The number returned here is passed to finishedBy after the last element.
		int seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements(); ) {
			((QAsnEsqmVpnSamplingInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are decoded and appended until finishedBy reports true. Existing contents are
		// kept, so the decoded elements are added after them.
		while (false == dec.finishedBy(seq_of_nr)) {
			QAsnEsqmVpnSamplingInfo tmp = new QAsnEsqmVpnSamplingInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements(); ) {
			// A comma and newline go before every element except the first. After the last element
			// a plain newline is printed instead.
			if (false == nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii = ii + 1) {
				os.print(' ');
			}
			((QAsnEsqmVpnSamplingInfo) e.nextElement()).print(os, indent + 2);
			if (false == e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii = ii + 1) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public java.lang.String toString() {
		// Collects the output of print in memory and returns it decoded with the platform default
		// charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
