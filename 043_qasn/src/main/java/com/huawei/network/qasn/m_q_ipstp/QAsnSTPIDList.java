/*
 * Holds a list of Integer values and encodes it as an FStruct sequence-of plain integers. Every
 * element must be an Integer, because serialize, print and the copy constructor cast each one and
 * throw ClassCastException otherwise.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSTPIDList extends Vector implements FStruct {

	public QAsnSTPIDList() {
	}

    public QAsnSTPIDList(QAsnSTPIDList arg) {
		for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
			addElement((Integer) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		// Each Integer is widened to BigInteger for the encoder. No element may be null, since
		// calling intValue on it would throw.
		for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
			enc.serializeInteger(BigInteger.valueOf(((Integer) e.nextElement()).intValue()));
		}
		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			// An element whose integer decodes as null is still added, as -1, so every element
			// read adds one entry. A value beyond the int range keeps only its low 32 bits.
			Integer tmp = new Integer(-1);
			BigInteger value = dec.deserializeInteger();
			if (null != value) tmp = value.intValue();
			addElement(tmp);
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
			os.print(((Integer) e.nextElement()).toString());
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
