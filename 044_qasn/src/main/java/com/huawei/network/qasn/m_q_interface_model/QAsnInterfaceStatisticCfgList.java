/*
 * Keeps QAsnInterfaceStatisticCfg records in a Vector and encodes them as a SEQUENCE OF, in which
 * each element encodes itself in list order.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceStatisticCfgList extends Vector implements
		FStruct {

	public QAsnInterfaceStatisticCfgList() {
	}

	/**
	 * Copies element references only, so both lists share the same record objects.
	 */
	public QAsnInterfaceStatisticCfgList(
			QAsnInterfaceStatisticCfgList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnInterfaceStatisticCfg) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnInterfaceStatisticCfg) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test: records are decoded and appended until the decoder
		// reports the sequence closed. An empty encoding therefore adds nothing, and new records
		// go after any the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnInterfaceStatisticCfg tmp = new QAsnInterfaceStatisticCfg();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		// A comma is printed before every element except the first, and a newline after the last
		// one only. For example, two elements print as the header, "  a,", "  b", then "}".
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			((QAsnInterfaceStatisticCfg) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii += 1)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
