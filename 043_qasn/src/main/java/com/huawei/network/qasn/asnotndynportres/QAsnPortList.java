/*
 * Keeps an ordered, growable list of port entries and converts it to and from an encoded
 * sequence-of or text. Elements are written in list order, and reading stops when the decoder
 * reports the sequence-of finished.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortList extends Vector implements FStruct {

	public QAsnPortList() {}

	public QAsnPortList(QAsnPortList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPort) ((QAsnPort) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnPort)((QAsnPort)e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each decoded entry is appended after any elements already in the list, since it isn't
		// cleared first; a sequence-of with no entries leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPort tmp = new QAsnPort();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Entries are separated by a comma and newline; only the last is followed by a plain newline
	 * before the closing brace at the caller's indent.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnPort)((QAsnPort)e.nextElement())).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
}
