/*
 * Vector of QAsnTSDNSyncLockResult elements encoded as one SEQUENCE OF, with each element asked to
 * serialize and deserialize itself in list order. Each element is cast when used, so adding an
 * element of any other type makes serialize and print throw ClassCastException.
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

public class QAsnTSDNSyncLockResultList extends Vector implements FStruct {

	public QAsnTSDNSyncLockResultList() {
	}

	/**
	 * Shallow copy: the same element objects are added to the new list in the same order.
	 */
	public QAsnTSDNSyncLockResultList(QAsnTSDNSyncLockResultList arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			this.addElement((QAsnTSDNSyncLockResult) e.nextElement());

		}

	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((QAsnTSDNSyncLockResult) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy serves as the loop test, so an empty SEQUENCE OF adds nothing, and decoding
		// into a non-empty list appends after its existing elements.
		while (dec.finishedBy(seq_of_nr) == false) {
			QAsnTSDNSyncLockResult tmp = new QAsnTSDNSyncLockResult();
			tmp.deserialize(dec);
			addElement((QAsnTSDNSyncLockResult) tmp);

		}

	}

	public void print(PrintStream os, int indent) {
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

			((QAsnTSDNSyncLockResult) e.nextElement()).print(os, indent + 2);

			// Only the last element is followed by a newline, which puts the closing brace on its
			// own line at the caller's indent.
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
