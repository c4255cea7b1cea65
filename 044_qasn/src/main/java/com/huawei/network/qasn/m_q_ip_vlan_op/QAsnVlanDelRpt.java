/*
 * Keeps a list of QAsnVlanIndex entries in the inherited Vector and encodes it as a SEQUENCE OF,
 * serializing each element in list order. Decoding appends elements one by one until the decoder
 * reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanDelRpt extends Vector implements FStruct {
	public QAsnVlanDelRpt() {
	};

	/** copy constructor */
	public QAsnVlanDelRpt(QAsnVlanDelRpt arg) {
		// Only the list is new; the element objects are shared with arg. An element that is not a
		// QAsnVlanIndex throws ClassCastException.
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnVlanIndex) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnVlanIndex) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Entries are appended to whatever the list already holds, and an empty sequence adds
		// nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnVlanIndex tmp = new QAsnVlanIndex();
			tmp.deserialize(dec);
			addElement(tmp);

		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// A comma closes each previous element, so commas fall only between entries, and the
			// last entry gets a plain newline.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnVlanIndex) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');

	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
