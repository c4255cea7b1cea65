/*
 * A Vector of QAsnVLANMapping entries that encodes as a sequence-of. serialize writes each element
 * in list order inside one sequence-of, deserialize appends decoded entries until the decoder
 * reports the end, and print lists them separated by commas.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("serial")
public class QAsnVLANMappingList extends Vector implements FStruct {

	public QAsnVLANMappingList() {
	}

	/**
	 * Shallow copy: the new list holds the same QAsnVLANMapping objects as arg, so changing an
	 * entry through one list shows in the other. Any element of another type throws
	 * ClassCastException.
	 */
	public QAsnVLANMappingList(QAsnVLANMappingList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnVLANMapping) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int _seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnVLANMapping) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(_seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int _seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test, and entries are decoded one at a time until it
		// reports the sequence-of has ended. Existing elements are not cleared, so decoding into a
		// non-empty list appends to it.
		while (!dec.finishedBy(_seq_of_nr)) {
			QAsnVLANMapping tmp = new QAsnVLANMapping();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		// Tracks whether a separator is due, so commas go only between elements. An empty list
		// prints just the header line and then '}' at indent.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnVLANMapping) e.nextElement()).print(os, indent + 2);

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
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}

/* QAsnVLANMappingList */
