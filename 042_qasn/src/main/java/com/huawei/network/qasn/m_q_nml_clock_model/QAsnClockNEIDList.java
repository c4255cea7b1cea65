/*
 * A growable list of QAsnClockNEID elements. It encodes as one sequence-of that holds each
 * element's own sequence in list order, and it decodes by appending new elements until the decoder
 * reports that the sequence-of is finished.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnClockNEIDList extends Vector implements FStruct {
	public QAsnClockNEIDList() {
		super();
	}
	
	public QAsnClockNEIDList(QAsnClockNEIDList arg) {
		super();
		// Only references are copied, so the new list holds the same QAsnClockNEID objects as arg.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) addElement((QAsnClockNEID)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnClockNEID)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is tested before each element, so an empty sequence-of adds nothing. Decoded
		// elements are appended after any that are already in the list.
		while(dec.finishedBy(seq_of_nr) == false) {
			QAsnClockNEID tmp = new QAsnClockNEID();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Each element after the first starts on a new line after ','. The last element ends
			// with a newline, so an empty list prints only the header line and '}'.
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
			((QAsnClockNEID)e.nextElement()).print(os, indent + 2);
			if (e.hasMoreElements() == false) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os,0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
