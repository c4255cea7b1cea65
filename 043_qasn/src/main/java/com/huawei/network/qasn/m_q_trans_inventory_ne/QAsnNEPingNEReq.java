/*
 * Carries the fields of a ping request and converts them to and from a sequence through the
 * encoder and decoder. serialize and deserialize handle eight fields in one fixed order with no
 * optional parts, so a field that is added or moved must change in both. The two int fields are
 * widened to big integers when written and cut back to int when read. print lists every field in
 * that same order, and toString returns the printed text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNEPingNEReq implements FStruct {
	
	public int userID;
	public BigInteger mode;        /* QSB_UCHAR 0: ip /1: ucc 2: ecc */
	public int srcNE;
	public byte[] dstNE;
	public BigInteger sendMsgeLen; /* QSB_UINT16 */
	public BigInteger sendMsgNum;  /* QSB_UINT16 */
	public BigInteger sendMsgInterval; /* QSB_UINT16 ms */
	public BigInteger replyTimeOut; /* QSB_UINT16 ms */
	/**
	 * userID and srcNE start at -1, while dstNE and the big integer fields start as null. Set them
	 * before serialize or print, because print calls toString on each big integer.
	 */
	public QAsnNEPingNEReq() {
		userID = -1;
		srcNE = -1;
	}

	/**
	 * The destination bytes go into a new array of equal length so the two requests do not share
	 * it; big integers are immutable and are shared as they are.
	 */
	public QAsnNEPingNEReq(QAsnNEPingNEReq source){
		userID = source.userID;
		mode = source.mode;
		srcNE = source.srcNE;
		dstNE = new byte[source.dstNE.length];
		System.arraycopy(source.dstNE, 0, dstNE, 0, source.dstNE.length);
		
		sendMsgeLen = source.sendMsgeLen;
		sendMsgNum = source.sendMsgNum;
		sendMsgInterval = source.sendMsgInterval;
		replyTimeOut = source.replyTimeOut;
		
	}
	
	/**
	 * Each write must match the read at the same position in deserialize, since the encoding
	 * carries no field names.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(mode);
		enc.serializeInteger(BigInteger.valueOf(srcNE));
		enc.serializeOctetString(dstNE);
		enc.serializeInteger(sendMsgeLen);
		enc.serializeInteger(sendMsgNum);
		enc.serializeInteger(sendMsgInterval);
		enc.serializeInteger(replyTimeOut);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// A null integer from the decoder leaves userID at its prior value; otherwise intValue
		// keeps the low 32 bits, so 4294967297 becomes 1.
		BigInteger tmpinteger = dec.deserializeInteger();
		if(tmpinteger!=null){
			userID = tmpinteger.intValue(); 
		}
		mode = dec.deserializeInteger();
		// The temporary is reused for srcNE, with the same null rule and 32-bit truncation.
		tmpinteger = dec.deserializeInteger();
		if(tmpinteger!=null){
			srcNE = tmpinteger.intValue();
		}
		dstNE = dec.deserializeOctetString();
		sendMsgeLen = dec.deserializeInteger();
		sendMsgNum = dec.deserializeInteger();
		sendMsgInterval = dec.deserializeInteger();
		replyTimeOut = dec.deserializeInteger();
		
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("userID = " );os.print( userID );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("mode = " );os.print( mode.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("srcNE = " );os.print( srcNE );os.println(',');
		// The byte array is shown through the formatting helper instead of as an array reference.
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("dstNE = " );os.print( FStruFormat.convertToString(dstNE) );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("sendMsgeLen = " );os.print( sendMsgeLen.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("sendMsgNum = " );os.print( sendMsgNum.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("sendMsgInterval = " );os.print( sendMsgInterval.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("replyTimeOut = " );os.print( replyTimeOut.toString() );os.println();
		
		for (int i = 0;i<indent;i++){os.print(' ');} os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString(){
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
