/*
 * A growable list of cabinet records, written as one SEQUENCE OF by serializing each
 * QAsnCabinetInfo in list order. It is read back by appending decoded records until the decoder
 * reports the end, and it is dumped as comma-separated entries.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCabinetInfoList 
	extends Vector
	implements FStruct {

	public QAsnCabinetInfoList() {
	}

	/**
	 * Makes a shallow copy that holds the same QAsnCabinetInfo objects as arg. Any element of
	 * another type throws ClassCastException.
	 */
	public QAsnCabinetInfoList(QAsnCabinetInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnCabinetInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnCabinetInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Records are appended to the existing contents, so a reused list keeps its old entries.
		while (true) {
			if (dec.finishedBy(seq_of_nr)) {
				break;
			}
			QAsnCabinetInfo tmp = new QAsnCabinetInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnCabinetInfoList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			((QAsnCabinetInfo)e.nextElement()).print(os, indent + 2);
			// Only the last element is followed by a newline, so an empty list prints just the
			// header, the '{' line and '}'.
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
