/*
 * Holds one request message as a sequence: a user ID, a nested DM configuration list and two
 * optional integers. It is encoded to and decoded from the fstru encoder and decoder in one fixed
 * field order, and printed as indented text. A null optional Integer means that field is not
 * written.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//QAsnEnableTPOamDMReq
public class QAsnEnableTPOamDMReq implements FStruct {
	
	/**
	 * Defaults to -1 and keeps that value after deserialize if the decoder yields no integer.
	 */
	public int iUserID=-1;
	public QAsnTPOamDMConfList lstOamInfo=new QAsnTPOamDMConfList();
	public Integer poBestEffort=null;
	public Integer poIsContinue=null;
	
	public QAsnEnableTPOamDMReq() {}

	public QAsnEnableTPOamDMReq(QAsnEnableTPOamDMReq arg) {
		iUserID=arg.iUserID;
		lstOamInfo=new QAsnTPOamDMConfList(arg.lstOamInfo);
		// Integer is immutable, so sharing the reference with arg is enough; a null in arg leaves
		// this field null.
		if (arg.poBestEffort != null)
			poBestEffort=arg.poBestEffort;
		if (arg.poIsContinue != null)
			poIsContinue=arg.poIsContinue;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		lstOamInfo.serialize(enc);
		if (poBestEffort != null){ 
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort));
		}
		// poIsContinue is written after poBestEffort, and deserialize checks for its tag only
		// after the first one, so the two must stay in this order.
		if (poIsContinue != null){ 
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poIsContinue));
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
		BigInteger bi;
		bi=dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		if(null!=bi) iUserID=bi.intValue();
		lstOamInfo.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){// optional field present
			poBestEffort=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi=dec.deserializeInteger();
			if(null!=bi) poBestEffort=bi.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))){// optional field present
			poIsContinue=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi=dec.deserializeInteger();
			if(null!=bi) poIsContinue=bi.intValue();
		}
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
		os.print("lstOamInfo = ");
		lstOamInfo.print(os, maxInd);
		os.println(',');
		if (poBestEffort != null)
		{
			for(ii=0;ii<maxInd;ii++) {os.print(' ');}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println(',');
		}
		if (poIsContinue != null)
		{
			for(ii=0;ii<maxInd;ii++) {os.print(' ');}
			os.print("poIsContinue = ");
			os.print(poIsContinue.toString());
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
		// Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes
		// become a String in the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	
}
