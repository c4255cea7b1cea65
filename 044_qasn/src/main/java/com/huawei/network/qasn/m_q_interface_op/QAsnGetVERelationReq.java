/*
 * Holds a user number and a list of resource identifiers named lstVE, and writes them into an
 * encoded sequence or reads them back with the fstru Encoder and Decoder. userID comes first in
 * both directions. print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnGetVERelationReq implements FStruct {

	/**
	 * Defaults to -1 and keeps that value when the decoder returns no integer.
	 */
	public int userID = -1;
	public QAsnUniResIDList lstVE = new QAsnUniResIDList();

	public QAsnGetVERelationReq() {
	}

	public QAsnGetVERelationReq(QAsnGetVERelationReq arg) {
		this.userID = arg.userID;
		// The copy gets its own list through the list's copy constructor.
		this.lstVE = new QAsnUniResIDList(arg.lstVE);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		lstVE.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		// The list reads itself from the shared decoder and must stay after userID, to match
		// serialize.
		lstVE.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("lstVE = ");
		// The list is printed two spaces deeper than this object.
		lstVE.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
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
