/*
 * Represents an ordered list of QAsnProgram values, stored in a raw Vector and encoded as a
 * SEQUENCE OF. serialize writes each element in list order, and deserialize appends decoded
 * elements until the decoder reports the end of the list. print nests each element's own print
 * output two spaces deeper than the list itself.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProgramList extends Vector implements FStruct {

	public QAsnProgramList() {
	}

	/**
	 * Copies only the element references, so the new list and arg share the same QAsnProgram
	 * objects. Any element that is not a QAsnProgram causes a ClassCastException.
	 */
	public QAsnProgramList(QAsnProgramList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnProgram)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnProgram)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends elements to whatever the list already holds. The list is not cleared first.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy acts as the loop test, returning true once the SEQUENCE OF has been
		// fully consumed. An empty encoded list adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnProgram tmp = new QAsnProgram();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma is printed before every element except the first, and a newline follows the
			// last element. An empty list prints only the header line and the closing brace.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			((QAsnProgram)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
