/*
 * Keeps QAsnTPOamLMConf entries in a Vector and encodes them as one sequence-of. serialize writes
 * each entry through its own serialize, in list order. deserialize appends entries until the
 * decoder reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamLMConfList extends Vector implements FStruct {

	public QAsnTPOamLMConfList() {
		//empty
	}

	/**
	 * Only references are copied, so both lists hold the same configuration objects, and a change
	 * to an entry shows through both.
	 */
	public QAsnTPOamLMConfList(QAsnTPOamLMConfList copy) {
		Enumeration e = copy.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnTPOamLMConf) e.nextElement());
		}
	}

	public void serialize(Encoder encoder) throws FStruException {
		int seq_of_nr = encoder.serializeSequenceOf();
		Enumeration e = elements();
		// Each element is cast to QAsnTPOamLMConf, so any other type placed in the Vector causes a
		// ClassCastException here.
		while (e.hasMoreElements()) {
			((QAsnTPOamLMConf) e.nextElement()).serialize(encoder);
		}
		encoder.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		int seq_of_nr = decoder.deserializeSequenceOf();
		// finishedBy is checked before each entry is read, and reading stops once it reports the
		// sequence's end.
		while (!decoder.finishedBy(seq_of_nr)) {
			QAsnTPOamLMConf tmp =
				new QAsnTPOamLMConf();
			tmp.deserialize(decoder);
			addElement(tmp);
		}
	}

	/**
	 * A comma and newline come before every entry except the first, and a newline follows the
	 * last. Two entries at indent 0 therefore print "  {...},", then "  {...}", then "}". An empty
	 * list prints only the header and "}".
	 */
	public void print(PrintStream ps, int startIndent) {
		boolean nonePrinted = true;
		ps.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				ps.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			((QAsnTPOamLMConf) e.nextElement()).print(ps, startIndent + 2);
			if (!e.hasMoreElements())
				ps.println();
		}
		for (int ii = 0; ii < startIndent; ii++)
			ps.print(' ');
		ps.print('}');
	}

	public void print(PrintStream ps) {
		print(ps, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
