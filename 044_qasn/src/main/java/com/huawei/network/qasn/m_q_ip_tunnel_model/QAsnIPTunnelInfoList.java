/*
 * Keeps an ordered list of QAsnIPTunnelInfo records and converts it to and from an encoded
 * SEQUENCE OF, with each element written or read by the record's own methods in list order. print
 * wraps the elements' own text in one bracketed block and puts commas between them.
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

public class QAsnIPTunnelInfoList extends Vector implements FStruct {
	public QAsnIPTunnelInfoList() {
	}

	public QAsnIPTunnelInfoList(QAsnIPTunnelInfoList arg) {
		QAsnIPTunnelInfo tmp = null;
		// The new list holds the same element objects as arg. The loop's update clause adds each
		// element after the body has cast it.
		for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement(tmp)) {
			tmp = (QAsnIPTunnelInfo) (QAsnIPTunnelInfo) e.nextElement();
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		QAsnIPTunnelInfo tmp = null;
		for (Enumeration e = elements(); e.hasMoreElements(); tmp.serialize(enc)) {
			tmp = (QAsnIPTunnelInfo) (QAsnIPTunnelInfo) e.nextElement();
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy doubles as the loop test here, so records are decoded until the sequence
		// marker reports the content used up. Results are appended, so any elements already in the
		// list stay in front.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIPTunnelInfo tmp = new QAsnIPTunnelInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		QAsnIPTunnelInfo tmp = null;
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			tmp = (QAsnIPTunnelInfo) (QAsnIPTunnelInfo) e.nextElement();
			tmp.print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ++ii) {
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
