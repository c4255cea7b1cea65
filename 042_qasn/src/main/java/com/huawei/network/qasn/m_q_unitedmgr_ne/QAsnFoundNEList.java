/*
 * Holds an ordered list of BigInteger values, encoded as a sequence-of integers. serialize writes
 * each value in list order and closes the sequence with finishedBy. deserialize appends each
 * integer it reads until the decoder reports that the sequence has ended. print lists the values
 * in decimal, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFoundNEList extends Vector implements FStruct
{

	public QAsnFoundNEList() {}
	/**
	 * Values are shared with arg, which is safe because BigInteger is immutable.
	 */
	public QAsnFoundNEList(QAsnFoundNEList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((BigInteger)((BigInteger)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
					int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			enc.serializeInteger((BigInteger)((BigInteger)e.nextElement()));
		}
 enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop checks for the end before each read, so an empty encoded sequence adds no
		// values.
		while (!dec.finishedBy(seq_of_nr)) {
			BigInteger tmp = dec.deserializeInteger();
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			// Decimal output: a list holding 7 and 42 prints "  7," and "  42" on separate lines
			// between the header line and the closing brace.
			os.print(((BigInteger)e.nextElement()).toString());
			if (!e.hasMoreElements()) os.println();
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
		return (baos.toString());
	}
}
