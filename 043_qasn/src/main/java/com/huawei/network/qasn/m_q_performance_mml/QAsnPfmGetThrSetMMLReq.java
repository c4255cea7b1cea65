/*
 * Pairs an integer user ID with a list of QAsnPfmGetThrSetMML entries and encodes both, in that
 * order, as one sequence. deserialize reads them back in the same order into the existing list.
 * print and toString give a nested text form.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmGetThrSetMMLReq implements FStruct {

	public int userID;
	public QAsnPfmGetThrSetMMLList objList;

	public QAsnPfmGetThrSetMMLReq() {
		// Stays -1 if deserialize meets no integer, because the null check there skips the
		// assignment.
		userID = -1;
		objList = new QAsnPfmGetThrSetMMLList();
	}

	public QAsnPfmGetThrSetMMLReq(QAsnPfmGetThrSetMMLReq arg) {
		userID = arg.userID;
		// The list copy constructor reuses arg's element objects, so only the list container is
		// new here.
		objList = new QAsnPfmGetThrSetMMLList(arg.objList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		objList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// A decoded value outside the int range loses its high bits through intValue.
			userID = bi.intValue();
		}
		objList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("objList = ");
		objList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
