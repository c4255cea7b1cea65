/*
 * Request structure with a user number, a BigInteger misID and a list of QAsnPfmUATRptMonObjEidMML
 * records, coded as one SEQUENCE in that order. The copy constructor gives the new request its own
 * list object.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmUatPptReq implements FStruct {
	public int userID;
	public BigInteger misID;
	public QAsnPfmUATRptMonObjEidMMLList objList;
	public QAsnPfmUatPptReq() {
		// -1 is the default userID and stays in place if decoding yields no integer.
		userID = -1;
		objList = new QAsnPfmUATRptMonObjEidMMLList();
	}

	public QAsnPfmUatPptReq(QAsnPfmUatPptReq arg) {
		userID = arg.userID;
		misID = arg.misID;
		objList = new QAsnPfmUATRptMonObjEidMMLList(arg.objList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The int is widened to BigInteger for the encoder, so a userID of -1 is written as the
		// integer -1.
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(misID);
		objList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		misID = dec.deserializeInteger();
		// objList appends the decoded records to whatever it already holds.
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
		os.print("misID = ");
		// misID must be non-null before printing.
		os.print(misID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("objList = ");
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
