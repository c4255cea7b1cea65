/*
 * Holds a growable list of QAsnNativeEthSrvPort objects and encodes it as a SEQUENCE OF. serialize
 * writes each element in list order between serializeSequenceOf and finishedBy. deserialize
 * appends decoded elements until the decoder reports that the sequence is done. print renders the
 * list as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNativeEthSrvPortList extends java.util.Vector implements FStruct {

	public QAsnNativeEthSrvPortList() {
		super();
	}

	/**
	 * Adds arg's element references in order, so both lists share the same port objects; a
	 * non-port element throws ClassCastException.
	 */
	public QAsnNativeEthSrvPortList(QAsnNativeEthSrvPortList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnNativeEthSrvPort) e
					.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
((QAsnNativeEthSrvPort) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
		QAsnNativeEthSrvPort tmp = new QAsnNativeEthSrvPort();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Two ports at indent 0 print as: the header, two spaces, port one, then ',' and a
			// newline; two spaces, port two, a newline; then '}'. An empty list prints only the
			// header and '}'.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((QAsnNativeEthSrvPort) e.nextElement()).print(os, indent + 2);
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
