/*
 * Pairs two integers, each defaulting to -1, and encodes them as a sequence in fixed order, iNEID
 * first and then iNodeID. deserialize reads them back in that same order. print writes an indented
 * block, and toString captures it at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFitNodeID implements FStruct {
	public int iNEID = -1;
	public int iNodeID = -1;

	public QAsnIFitNodeID() {
	}

	public QAsnIFitNodeID(QAsnIFitNodeID arg) {
		this.iNEID = arg.iNEID;
		this.iNodeID = arg.iNodeID;
	}

	public void serialize(Encoder enc) throws FStruException {
		// seq_nr links the opening of the sequence to the finishedBy call that closes it after
		// both integers.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iNEID));
		enc.serializeInteger(BigInteger.valueOf(this.iNodeID));
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null from the decoder leaves the field at its earlier value, so a freshly built object
		// keeps -1.
		if (null != bi) {
			this.iNEID = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iNodeID = bi.intValue();
		}
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNEID = ");
		os.print(this.iNEID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNodeID = ");
		os.print(this.iNodeID);
		// The last field ends with a plain line break instead of a comma.
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
		return;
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
