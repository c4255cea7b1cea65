/*
 * Holds one request message made of a user ID and a list of NE IDs. It is encoded and decoded as a
 * sequence in that order, and print renders it as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//QAsnGetNETPOamModelReq
public class QAsnGetNETPOamModelReq implements FStruct {
	
	public int iUserID=-1;
	public QAsnNEIDList neIDList=new QAsnNEIDList();
	
	public QAsnGetNETPOamModelReq() {}

	public QAsnGetNETPOamModelReq(QAsnGetNETPOamModelReq arg) {
		iUserID=arg.iUserID;
		neIDList=new QAsnNEIDList(arg.neIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
		// iUserID goes first; deserialize reads it back in the same position.
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		neIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
		BigInteger bi;
		bi=dec.deserializeInteger();
		// A null integer from the decoder leaves the default -1 in place.
		if(null!=bi) iUserID=bi.intValue();
		neIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		int maxInd=indent+2;
		for(ii=0;ii<maxInd;ii++) {os.print(' ');}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for(ii=0;ii<maxInd;ii++) {os.print(' ');}
		os.print("neIDList = ");
		neIDList.print(os, maxInd);
		os.println();
		for(ii=0;ii<indent;ii++) {os.print(' ');}
		os.print('}');
		
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	
}
