/*
 * Holds a list of QAsnSTPEnable records and encodes it as one FStruct sequence-of, with each
 * element encoding itself. deserialize keeps creating and decoding fresh elements until the
 * decoder says the sequence has ended.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSTPEnableList extends Vector implements FStruct {

	public QAsnSTPEnableList() {
	}
	
	/**
	 * The new list refers to the same QAsnSTPEnable objects as arg, not to copies of them.
	 */
	public QAsnSTPEnableList(QAsnSTPEnableList arg) {
		for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
			addElement((QAsnSTPEnable) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
			((QAsnSTPEnable) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end is checked before each element, so an empty sequence adds nothing. New elements
		// go after any already present.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSTPEnable tmp = new QAsnSTPEnable();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

    /**
     * Separates elements with a comma and newline and ends the last one with a newline. For two
     * elements the output is the header, the first element and a comma, the second element, then
     * the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (ii = 0; ii<indent + 2; ii++) {
				os.print(' ');
			}

			((QAsnSTPEnable) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (ii = 0; ii<indent; ii++) {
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
		return baos.toString();
	}

}
