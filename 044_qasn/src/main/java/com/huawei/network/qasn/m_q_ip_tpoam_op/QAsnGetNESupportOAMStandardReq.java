/*
 * Holds one request message: an NE ID list, then a user ID, then an optional integer. Unlike the
 * other requests here, the list comes before the ID. serialize and deserialize must keep that
 * order. A null poBestEffort is simply not written.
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

//QAsnGetNESupportOAMStandardReq
public class QAsnGetNESupportOAMStandardReq implements FStruct {
	
	public QAsnNEIDList neIDList=new QAsnNEIDList();
	public int userID=-1;
	public Integer poBestEffort=null;
	
	public QAsnGetNESupportOAMStandardReq() {}

	public QAsnGetNESupportOAMStandardReq(QAsnGetNESupportOAMStandardReq arg) {
		neIDList=new QAsnNEIDList(arg.neIDList);
		userID=arg.userID;
		if (arg.poBestEffort != null)
			poBestEffort=arg.poBestEffort;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
		neIDList.serialize(enc);
		// userID follows the list on the wire, so reading it first in deserialize would take the
		// list's data as the ID.
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poBestEffort != null){ 
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
		BigInteger bi;
		neIDList.deserialize(dec);
		bi=dec.deserializeInteger();
		if(null!=bi) userID=bi.intValue();
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){// optional field present
			// Set to 0 before reading, so a present tag with a null integer yields 0; an absent
			// tag leaves the field untouched.
			poBestEffort=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi=dec.deserializeInteger();
			if(null!=bi) poBestEffort=bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		int maxInd=indent+2;
		for(ii=0;ii<maxInd;ii++) {os.print(' ');}
		os.print("neIDList = ");
		neIDList.print(os, maxInd);
		os.println(',');
		for(ii=0;ii<maxInd;ii++) {os.print(' ');}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if (poBestEffort != null)
		{
			for(ii=0;ii<maxInd;ii++) {os.print(' ');}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			// poBestEffort is the last field, so it ends with a plain newline rather than a comma.
			os.println();
		}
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
