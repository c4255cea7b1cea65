/*
 * Holds an ordered list of QAsnSPRingSwitch records and encodes, decodes and prints it as a
 * sequence-of, handing each element to its own methods in list order.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extending a raw Vector means non-QAsnSPRingSwitch elements compile but make serialize, print and
 * the copy constructor throw ClassCastException.
 */
public class QAsnSPRingSwitchList extends Vector implements FStruct{

	/**
	 *
	 * @see QAsnSPRingSwitch
	 */

	public QAsnSPRingSwitchList() {}

	/**
	 * The copy gets the same element objects as arg, not new ones.
	 */
	public QAsnSPRingSwitchList(QAsnSPRingSwitchList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnSPRingSwitch) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnSPRingSwitch) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one record. The loop ends when finishedBy marks the sequence-of done,
		// and new records are appended after the existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSPRingSwitch tmp = new QAsnSPRingSwitch();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			((QAsnSPRingSwitch) e.nextElement()).print(os, indent+2);
			// Only the last element is followed by a bare newline; earlier ones get ',' from the
			// check at the top of the loop.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0;  ii < indent;  ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

};
