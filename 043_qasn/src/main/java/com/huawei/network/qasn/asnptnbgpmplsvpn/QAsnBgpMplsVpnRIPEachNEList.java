/*
 * A Vector of QAsnBgpMplsVpnRIPEachNE entries that is encoded as a sequence-of, decoded back into
 * entries, and printed. serialize walks the elements in index order and lets each one write itself
 * between serializeSequenceOf and finishedBy. deserialize keeps creating and decoding entries
 * until finishedBy reports the end of the sequence-of. print lists the entries separated by
 * commas, each at indent + 2.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is a raw Vector: an element that is not a QAsnBgpMplsVpnRIPEachNE causes a
 * ClassCastException in serialize or print.
 */
public class QAsnBgpMplsVpnRIPEachNEList extends Vector implements FStruct {

	public QAsnBgpMplsVpnRIPEachNEList() {
	}

	public QAsnBgpMplsVpnRIPEachNEList(QAsnBgpMplsVpnRIPEachNEList arg) {
		// Shares the elements of arg rather than copying them
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((QAsnBgpMplsVpnRIPEachNE) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = -1;
		seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnBgpMplsVpnRIPEachNE) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = -1;
		seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each entry, so an empty sequence-of adds nothing. Decoded
		// entries are appended after any entries already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnBgpMplsVpnRIPEachNE tmp = new QAsnBgpMplsVpnRIPEachNE();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnBgpMplsVpnRIPEachNE) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
