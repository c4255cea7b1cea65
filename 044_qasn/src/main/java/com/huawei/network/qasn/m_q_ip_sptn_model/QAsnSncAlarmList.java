/*
 * Keeps an ordered list of QAsnSncAlarm elements in a raw Vector and encodes it as a sequence-of.
 * serialize writes the elements in list order. deserialize appends decoded alarms until the
 * decoder reports the sequence-of finished. print separates the elements with commas.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncAlarmList extends Vector implements FStruct {

	public QAsnSncAlarmList() {

	}

	/**
	 * The copy is shallow: it holds the same QAsnSncAlarm objects as source. Any element of
	 * another type causes a ClassCastException.
	 */
	public QAsnSncAlarmList(QAsnSncAlarmList source) {
		Enumeration e = source.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnSncAlarm) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSncAlarm) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test here. The list is not cleared first, so decoded
		// alarms are added after any existing elements, and an empty sequence adds none.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSncAlarm element = new QAsnSncAlarm();
			element.deserialize(dec);
			addElement(element);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma goes before every element except the first, and a newline follows the last.
			// An empty list prints only the opening line and the brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnSncAlarm) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
