/*
 * Pairs a user number with a list of resource identifiers and encodes or decodes the pair as one
 * sequence through the fstru Encoder and Decoder. In both directions userID comes before the list.
 * print and toString render the same fields as indented text, and the list is printed two spaces
 * deeper than this object.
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


public class QAsnGetPortStringInfoReq implements FStruct {

	/**
	 * Defaults to -1 and is left as it is when the decoder returns no integer.
	 */
	public int userID = -1;
	public QAsnUniResIDList portIndexList = new QAsnUniResIDList();

	public QAsnGetPortStringInfoReq() {
	}

	public QAsnGetPortStringInfoReq(QAsnGetPortStringInfoReq arg) {
		this.userID = arg.userID;
		// The list is duplicated through its copy constructor rather than shared.
		this.portIndexList = new QAsnUniResIDList(arg.portIndexList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		portIndexList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		// The list decodes itself from the same decoder, so it has to follow userID here, just as
		// it does in serialize.
		portIndexList.deserialize(dec);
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
		os.print("portIndexList = ");
		// The nested value prints at indent + 2, and the newline after it is written on the next
		// line by this method.
		portIndexList.print(os, indent + 2);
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
