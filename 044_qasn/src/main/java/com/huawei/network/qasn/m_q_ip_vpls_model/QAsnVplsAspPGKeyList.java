/*
 * Holds a list of QAsnVplsAspPGKey and encodes it as a sequence-of, serializing each element in
 * list order between serializeSequenceOf and finishedBy. deserialize reads keys until finishedBy
 * reports the end and appends them. Because the class extends the raw Vector, an element of
 * another type makes serialize, print or the copy constructor throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsAspPGKeyList extends Vector implements FStruct {

	public QAsnVplsAspPGKeyList() {
	}
	
	/**
	 * Copies references only, so both lists hold the same key objects.
	 */
	public QAsnVplsAspPGKeyList(QAsnVplsAspPGKeyList arg) {
		@SuppressWarnings("rawtypes")
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnVplsAspPGKey) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		@SuppressWarnings("rawtypes")
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnVplsAspPGKey) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decoded keys are appended after any existing elements, since the list is not cleared first.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr)) {
			QAsnVplsAspPGKey tmp = new QAsnVplsAspPGKey();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * A comma and newline separate the elements, and the last gets a bare newline. An empty list
	 * prints just the header line and the closing brace at indent.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		@SuppressWarnings("rawtypes")
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (nonePrinted)
				nonePrinted = false;
			else
				os.println(',');
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnVplsAspPGKey) e.nextElement()).print(os, indent + 2);
			if (! e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
