/*
 * Holds an ordered list of QAsnSdnUpePeer entries and encodes it as a sequence of them, each entry
 * encoding itself in turn. print and toString produce the same nested text dump as
 * QAsnSdnTunnelSelectionList.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnUpePeerList extends Vector implements FStruct {
	public QAsnSdnUpePeerList() {
	}

	/**
	 * The copy shares element objects with arg rather than copying them, so edits to an entry show
	 * in both lists.
	 */
	public QAsnSdnUpePeerList(QAsnSdnUpePeerList arg){
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnSdnUpePeer)((QAsnSdnUpePeer)e.nextElement()));
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// An element that is not a QAsnSdnUpePeer makes the cast throw ClassCastException partway
		// through, after the earlier elements have already been written.
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnSdnUpePeer)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the end of the sequence. Each decoded entry is appended,
		// so any existing entries stay ahead of the new ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSdnUpePeer tmp = new QAsnSdnUpePeer();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		final int SIZEOF = 2;
		int ii;
		boolean nonePrinted = true;

		{
			os.println('{'+" -- SEQUENCE OF --");
			for (Enumeration e = elements(); e.hasMoreElements(); ) {
				if ( ! nonePrinted)
					os.println(',');
				nonePrinted = false;
				for (ii=0; ii<indent+SIZEOF; ++ii)
					os.print(' ');
				((QAsnSdnUpePeer)e.nextElement()).print(os, indent+SIZEOF);
				// Only the last element gets a newline here. Between elements, the comma and
				// newline at the top of the loop do the separating, because no element prints its
				// own trailing newline.
				if ( ! e.hasMoreElements())
					os.println();
			}
			for (ii=0; ii<indent; ++ii)
				os.print(' ');
			os.print('}');
		}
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
