/*
 * A growable list of QAsnClockNE elements. It encodes as one sequence-of in which each element
 * serializes itself in list order. It decodes by creating a new QAsnClockNE for each element until
 * the decoder reports that the sequence-of is finished.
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

public class QAsnClockNEList extends Vector implements FStruct {
	public QAsnClockNEList() {
		super();
	}
	
	public QAsnClockNEList(QAsnClockNEList arg) {
		super();
		// Only references are copied, so both lists share the same QAsnClockNE objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) addElement((QAsnClockNE)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnClockNE)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check comes before each element, so an empty sequence-of adds nothing. New
		// elements are appended to whatever the list already holds.
		while(dec.finishedBy(seq_of_nr) == false) {
			QAsnClockNE tmp = new QAsnClockNE();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// ',' plus a newline separates the elements and a bare newline follows the last one.
			// With no elements, only the header and '}' are printed.
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
			((QAsnClockNE)e.nextElement()).print(os, indent + 2);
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
