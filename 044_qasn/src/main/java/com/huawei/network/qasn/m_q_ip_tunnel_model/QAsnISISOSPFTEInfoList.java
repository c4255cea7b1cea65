/*
 * Keeps an ordered list of QAsnISISOSPFTEInfo records and converts it to and from an encoded
 * SEQUENCE OF, handing each element to the record's own serialize, deserialize and print.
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

public class QAsnISISOSPFTEInfoList extends Vector implements FStruct {
	public QAsnISISOSPFTEInfoList() {
	}

	public QAsnISISOSPFTEInfoList(QAsnISISOSPFTEInfoList arg) {
		QAsnISISOSPFTEInfo tmp = null;
		// Shallow copy: the new list refers to the same QAsnISISOSPFTEInfo objects as arg, so a
		// change made to a record through one list shows in the other.
		for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement(tmp)) {
			tmp = (QAsnISISOSPFTEInfo) (QAsnISISOSPFTEInfo) e.nextElement();
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		QAsnISISOSPFTEInfo tmp = null;
		for (Enumeration e = elements(); e.hasMoreElements(); tmp.serialize(enc)) {
			tmp = (QAsnISISOSPFTEInfo) (QAsnISISOSPFTEInfo) e.nextElement();
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one record until finishedBy reports the sequence done. Records are
		// appended after any existing elements.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnISISOSPFTEInfo tmp = new QAsnISISOSPFTEInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		QAsnISISOSPFTEInfo tmp = null;
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			tmp = (QAsnISISOSPFTEInfo) (QAsnISISOSPFTEInfo) e.nextElement();
			tmp.print(os, indent + 2);
			// Only the last element gets a newline here. Earlier elements get theirs from the
			// comma line printed before the next element.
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
