/*
 * Keeps an ordered, untyped Vector of QAsnTunnelIfName entries, encodes them as a sequence-of one
 * element after another, and decodes them back in the same order. Printing wraps each element's
 * own print output with separators, and toString collects that text into a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The list to get the outgoing interface index of a tunnel.
 */

@SuppressWarnings({ "rawtypes", "unchecked" })
public class QAsnTunnelIfNameList extends Vector implements FStruct {
	public QAsnTunnelIfNameList() {

	}

	// Only the references are copied: the new list holds the same element objects as arg, so a
	// change to an entry made through one list shows in the other.
	public QAsnTunnelIfNameList(QAsnTunnelIfNameList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnTunnelIfName) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		{
			Enumeration e = this.elements();
			while (e.hasMoreElements()) {
				((QAsnTunnelIfName) e.nextElement()).serialize(enc);
			}
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The number from deserializeSequenceOf marks the end, and each pass reads one element
		// until finishedBy reports that end, so an empty sequence adds nothing. Decoded entries
		// are appended after whatever the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTunnelIfName tmp = new QAsnTunnelIfName();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		{
			Enumeration e = this.elements();
			while (e.hasMoreElements()) {
				// A comma line goes between entries and a bare newline after the last; for two
				// entries at indent 0 the output is the header, two spaces and the first entry, a
				// comma, two spaces and the second entry, a newline, then the brace.
				if (!nonePrinted) {
					os.println(',');
				}
				nonePrinted = false;
				for (int ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				((QAsnTunnelIfName) e.nextElement()).print(os, indent + 2);
				if (!e.hasMoreElements())
					os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
