/*
 * Vector of QAsnTSDNSyncLockRes entries that encodes itself as one SEQUENCE OF, with each element
 * writing its own SEQUENCE in list order. deserialize appends entries until the decoder reports
 * the end of the marker it opened, so decoding into a non-empty list keeps the existing elements.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTSDNSyncLockResList extends Vector implements FStruct {

	public QAsnTSDNSyncLockResList() {
	}

	/**
	 * Copies references only: the new list holds the same entry objects as arg, so a change made
	 * to an entry through one list shows in the other.
	 */
	public QAsnTSDNSyncLockResList(QAsnTSDNSyncLockResList arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			this.addElement((QAsnTSDNSyncLockRes) e.nextElement());

		}

	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((QAsnTSDNSyncLockRes) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		while (dec.finishedBy(seq_of_nr) == false) {
			QAsnTSDNSyncLockRes tmp = new QAsnTSDNSyncLockRes();
			tmp.deserialize(dec);
			addElement((QAsnTSDNSyncLockRes) tmp);

		}

	}

	public void print(PrintStream os, int indent) {
		// An empty list prints the header line, then indent spaces and '}'. With two elements it
		// prints element one, a comma and newline, then element two and a newline, then the brace.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((QAsnTSDNSyncLockRes) e.nextElement()).print(os, indent + 2);

			if (e.hasMoreElements() == false) {
				os.println();
			}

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
