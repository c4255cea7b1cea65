/*
 * Carries a port status query made of a user identifier and a list of port identifiers. The two
 * fields are written and read in that order, between the marker from serializeSequence or
 * deserializeSequence and the matching finishedBy. print renders the query with nested
 * indentation, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortStatusReq implements FStruct {

	/* mandatory */
	public int userID = -1;
	public QAsnUniResIDList portIndexList = new QAsnUniResIDList();


	public QAsnGetPortStatusReq() {}

	public QAsnGetPortStatusReq(QAsnGetPortStatusReq arg) {
		this.userID = arg.userID;
		this.portIndexList = new QAsnUniResIDList(arg.portIndexList);
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));
		portIndexList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	/**
	 * portIndexList is decoded into the existing instance rather than replaced, so a caller
	 * holding that list sees the decoded content.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) userID = bi.intValue();
		portIndexList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * Each level adds two spaces of indentation. At indent 0 the fields start at column 2 and the
	 * closing brace sits at column 0, and the nested list prints at indent 2.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("userID = "); os.print(userID);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("portIndexList = "); portIndexList.print(os,indent+2);
		os.println();
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
