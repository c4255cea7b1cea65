/*
 * Keeps a Vector of port records and encodes it as a SEQUENCE OF, each element written in turn by
 * its own serialize. Decoding appends new records until the decoder reports the sequence finished,
 * so elements already in the list stay ahead of the decoded ones.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMstpPortInfoList extends Vector implements FStruct {

	public QAsnMstpPortInfoList() {
	}
	
	/**
	 * Copies the element references, not the records, so both lists share the same record objects.
	 */
	public QAsnMstpPortInfoList(QAsnMstpPortInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			this.addElement((QAsnMstpPortInfo)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnMstpPortInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy is used as a test that ends the loop when the sequence opened above has
		// no more content; an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnMstpPortInfo tmp = new QAsnMstpPortInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((QAsnMstpPortInfo)e.nextElement()).print(os, indent + 2);
			// A newline follows only the last element; between elements the comma and newline come
			// from the next pass, so two elements print as first, comma, newline, second, newline.
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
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
