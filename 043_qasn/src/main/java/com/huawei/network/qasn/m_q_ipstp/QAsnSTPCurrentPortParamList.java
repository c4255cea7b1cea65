/*
 * Holds a list of port parameter records and encodes them as one FStruct sequence-of, with each
 * element writing itself through QAsnSTPCurrentPortParam. Decoding reads one element after another
 * until the decoder reports the sequence finished. Printing lays the elements out at a deeper
 * indent between braces.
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

public class QAsnSTPCurrentPortParamList extends Vector implements FStruct {

    public QAsnSTPCurrentPortParamList() {
	}
	
	/**
	 * Adds the same element objects that arg holds, so both lists share them, and editing an
	 * element through one list changes it in the other.
	 */
	public QAsnSTPCurrentPortParamList(QAsnSTPCurrentPortParamList arg) {
		for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
			addElement((QAsnSTPCurrentPortParam) e.nextElement());
		}
	}

    public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
			((QAsnSTPCurrentPortParam) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end is tested before each read, so an empty sequence adds nothing. Decoded elements
		// are appended after any already in the list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSTPCurrentPortParam tmp = new QAsnSTPCurrentPortParam();
			tmp.deserialize(dec);
            this.addElement(tmp);
		}
	}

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

			((QAsnSTPCurrentPortParam) e.nextElement()).print(os, indent + 2);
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
