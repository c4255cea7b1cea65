/*
 * Holds an ordered Vector of QAsnPhySmartClock entries and converts it to a sequence-of form,
 * encoding or decoding each element through its own methods in index order. print lists the
 * elements at indent + 2, separated by comma lines, and toString captures that listing.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 时钟表述列表
 */
public class QAsnPhySmartClockList extends Vector implements FStruct {
    
	public QAsnPhySmartClockList() {
	}

	/**
	 * Shares element references with org rather than copying each QAsnPhySmartClock, so changes to
	 * an entry show through both lists.
	 */
	public QAsnPhySmartClockList(QAsnPhySmartClockList org) {
		Enumeration e = org.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPhySmartClock) (QAsnPhySmartClock) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnPhySmartClock) (QAsnPhySmartClock) e.nextElement())
					.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy doubles as the end test: the loop decodes and appends a new element until it
		// reports the sequence-of closed, so an empty encoded list adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPhySmartClock tmp;
			tmp = new QAsnPhySmartClock();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnPhySmartClock) (QAsnPhySmartClock) e.nextElement()).print(os,
					indent + 2);
			// A plain newline is printed only after the last element, so the closing brace starts
			// on its own line.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
    
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}    
    
}
