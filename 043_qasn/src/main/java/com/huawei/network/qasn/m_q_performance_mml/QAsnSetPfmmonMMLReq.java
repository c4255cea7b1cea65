/*
 * Request structure pairing a user number with a QAsnGetPfmmonDataRecordList, coded as one
 * SEQUENCE with userID first and the list second. The copy constructor builds a new list object
 * from arg's list through that list's own copy constructor.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetPfmmonMMLReq implements FStruct {
	public int userID;
	public QAsnGetPfmmonDataRecordList objList;
	public QAsnSetPfmmonMMLReq() {
		// userID starts at -1 and keeps that value if decoding returns no integer.
		userID = -1;
		objList = new QAsnGetPfmmonDataRecordList();
	}

	public QAsnSetPfmmonMMLReq(QAsnSetPfmmonMMLReq arg) {
		userID = arg.userID;
		objList = new QAsnGetPfmmonDataRecordList(arg.objList);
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
		if (null != bi)
			userID = bi.intValue();
		// objList is decoded into the existing list object rather than replaced.
		objList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("objList = ");
		// The list prints itself at indent + 2, so its closing brace lines up under userID.
		objList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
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
