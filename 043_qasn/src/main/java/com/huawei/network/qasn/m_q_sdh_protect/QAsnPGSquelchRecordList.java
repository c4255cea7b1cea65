/*
 * Keeps QAsnPGSquelchRecord entries in a Vector and encodes them as a sequence-of, one record
 * after another in element order. Deserialize appends records until the decoder reports the end of
 * that sequence-of.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPGSquelchRecordList extends Vector implements FStruct {

	public QAsnPGSquelchRecordList() {
	}

	/**
	 * Adds the very record objects arg holds, so both lists share the same records. An element of
	 * another type throws ClassCastException.
	 */
	public QAsnPGSquelchRecordList(QAsnPGSquelchRecordList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPGSquelchRecord) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnPGSquelchRecord) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is tested before each record, so an empty sequence-of adds nothing. Records
		// are appended after any already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPGSquelchRecord tmp = new QAsnPGSquelchRecord();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Puts a comma between records and a newline after the last one; an empty list prints the
	 * header line followed directly by the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnPGSquelchRecord) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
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
