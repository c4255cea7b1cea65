/*
 * Ordered list of QAsnUNIForVrKey entries held in the inherited Vector. It encodes as a SEQUENCE
 * OF by passing the encoder, decoder or stream to each entry in turn.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUNIForVrKeyList extends Vector implements FStruct
{
	public QAsnUNIForVrKeyList() {
		// Do nothing, all is taken care of in base class.
	}

	/**
	 * The new list holds the same key objects as arg, not copies. A non-QAsnUNIForVrKey element
	 * throws ClassCastException.
	 */
	public QAsnUNIForVrKeyList(QAsnUNIForVrKeyList arg) {
		for (Enumeration e=arg.elements(); e.hasMoreElements(); ) {
			addElement((QAsnUNIForVrKey) e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnUNIForVrKey) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Entries are decoded one per pass until finishedBy signals the end, and are appended
		// after any already held. An empty sequence leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnUNIForVrKey tmp = new QAsnUNIForVrKey();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for( int ii=0; ii<indent+2; ++ii ) {
				os.print(' ');
			}
			((QAsnUNIForVrKey) e.nextElement()).print(os, indent+2);
			// A comma separates entries, and only the final entry ends with a plain newline. With
			// no entries, only the header line and the indented brace are printed.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for( int ii=0; ii<indent; ++ii ) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
