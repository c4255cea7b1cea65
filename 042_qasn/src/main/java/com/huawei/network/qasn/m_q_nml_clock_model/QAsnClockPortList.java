/*
 * A growable list of QAsnClockPort entries. It encodes as one sequence-of in which each port
 * writes its own sequence in list order, and it decodes by appending a freshly built port for each
 * element until the decoder reports that the sequence-of is finished.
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

public class QAsnClockPortList extends Vector implements FStruct {
	public QAsnClockPortList() {
		super();
	}
	
	public QAsnClockPortList(QAsnClockPortList arg) {
		super();
		// Only references are copied, so both lists share the same QAsnClockPort objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) addElement((QAsnClockPort)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnClockPort)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty sequence-of adds nothing. Decoded
		// ports are appended after any already present.
		while(dec.finishedBy(seq_of_nr) == false) {
			QAsnClockPort tmp = new QAsnClockPort();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Ports are separated by ',' and a newline, and the last is followed by a bare
			// newline. An empty list prints only the header line and '}'.
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
			((QAsnClockPort)e.nextElement()).print(os, indent + 2);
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
