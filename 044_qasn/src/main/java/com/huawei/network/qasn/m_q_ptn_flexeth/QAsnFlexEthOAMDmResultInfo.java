/*
 * Pairs an int neID with a QAsnFlexEthOAMDmResultList and encodes both as a sequence, neID first.
 * Neither member is optional, so serialize and deserialize always handle both, in the same order.
 * print and toString give the same indented text layout as the sibling records.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.FStruct;

public class QAsnFlexEthOAMDmResultInfo implements FStruct {

	public QAsnFlexEthOAMDmResultInfo() {
		/* Intentionally left empty */
	}

	/**
	 * Copies neID and builds a new list from other.dmResultList through that list's copy
	 * constructor.
	 */
	public QAsnFlexEthOAMDmResultInfo(QAsnFlexEthOAMDmResultInfo other) {
		this.neID = other.neID;
		this.dmResultList = new QAsnFlexEthOAMDmResultList(other.dmResultList);
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		// neID is widened to BigInteger and written even when it still holds -1.
		enc.serializeInteger(BigInteger.valueOf(neID));
		dmResultList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// If no integer is returned, neID keeps its earlier value (-1 on a new object). Larger
		// values keep only their low 32 bits.
		if (null != bi)neID = bi.intValue();
		dmResultList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("dmResultList = ");
		dmResultList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

	public int neID = -1;
	/**
	 * dmResultList is created when the object is built, so serialize, deserialize and print can
	 * call it on a new object without a null check.
	 */
	public QAsnFlexEthOAMDmResultList dmResultList = new QAsnFlexEthOAMDmResultList();

}
