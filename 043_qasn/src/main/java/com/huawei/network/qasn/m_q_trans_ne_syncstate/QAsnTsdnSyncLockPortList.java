/*
 * Vector of QAsnTSDNSyncLockPort entries that QAsnTSDNSyncLockReq nests as its port list, encoded
 * as one SEQUENCE OF with each entry serializing itself in order. Decoding creates a new entry for
 * each element and appends it until the decoder reports the end of the sequence.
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

public class QAsnTsdnSyncLockPortList extends Vector implements FStruct {

	public QAsnTsdnSyncLockPortList() {
	}

	/**
	 * Only references are copied, so the same port objects end up in both lists.
	 */
	public QAsnTsdnSyncLockPortList(QAsnTsdnSyncLockPortList arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			this.addElement((QAsnTSDNSyncLockPort) e.nextElement());

		}

	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((QAsnTSDNSyncLockPort) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// Appends to the current contents, so decoding into a reused list keeps the ports it
		// already held.
		while (dec.finishedBy(seq_of_nr) == false) {
			QAsnTSDNSyncLockPort tmp = new QAsnTSDNSyncLockPort();
			tmp.deserialize(dec);
			addElement((QAsnTSDNSyncLockPort) tmp);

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
			// With indent 2, as passed from QAsnTSDNSyncLockReq, each port starts after four
			// spaces and the closing brace is preceded by two.
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((QAsnTSDNSyncLockPort) e.nextElement()).print(os, indent + 2);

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
