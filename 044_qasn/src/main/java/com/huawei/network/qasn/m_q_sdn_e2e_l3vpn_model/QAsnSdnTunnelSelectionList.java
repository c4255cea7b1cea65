/*
 * Holds an ordered list of QAsnSdnTunnelSelection records and encodes it as a sequence of them,
 * with each element encoding itself in turn.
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

public class QAsnSdnTunnelSelectionList extends Vector implements FStruct {
	public QAsnSdnTunnelSelectionList() {
	}

	/**
	 * Copies only the list: the new list holds the same element objects as arg, so a change to an
	 * element made through one list shows through the other.
	 */
	public QAsnSdnTunnelSelectionList(QAsnSdnTunnelSelectionList arg){
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((QAsnSdnTunnelSelection)((QAsnSdnTunnelSelection)e.nextElement()));
		}
	}
	/**
	 * Every element must be a QAsnSdnTunnelSelection. The raw Vector accepts any object, but the
	 * cast throws ClassCastException for anything else.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((QAsnSdnTunnelSelection)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until finishedBy reports the end of the sequence, so an empty encoded
		// list adds nothing. New elements are appended after any already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSdnTunnelSelection tmp = new QAsnSdnTunnelSelection();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * With two elements and indent 0, the output is the header line, then two spaces and the first
	 * element, a comma and newline, two spaces and the second element, a newline, and finally the
	 * closing brace. An empty list prints only the header line and the brace.
	 */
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
				((QAsnSdnTunnelSelection)e.nextElement()).print(os, indent+SIZEOF);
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
