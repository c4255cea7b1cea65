/*
 * Builds a request from userID, an isNEQuery int and a nested QAsnNEIDList, and encodes it as one
 * sequence: two integers followed by the list's own encoding. deserialize reads the same three
 * items in the same order and fills the list that was created in the constructor. print writes
 * indented text with the list nested one level deeper, and toString captures that text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBgpMplsVpnReq implements FStruct{
	public int userID;
	public int isNEQuery;
	public QAsnNEIDList neIDList;

	public QAsnGetBgpMplsVpnReq(){
		userID = -1;
		isNEQuery = -1;
		neIDList = new QAsnNEIDList();  
	}
	public QAsnGetBgpMplsVpnReq(QAsnGetBgpMplsVpnReq arg){
		this.userID = arg.userID;
		this.isNEQuery = arg.isNEQuery;
		// Builds a new QAsnNEIDList from arg's list rather than reusing arg's reference. A null
		// arg throws NullPointerException.
		this.neIDList = new QAsnNEIDList(arg.neIDList);  
	}
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(isNEQuery));
		this.neIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) userID = big.intValue();
		}
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) isNEQuery = big.intValue();
		}
		// The list is read after both integers, which matches its position in serialize. It is
		// decoded into the existing neIDList object, before finishedBy closes the outer sequence.
		this.neIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os,int indent){
			os.println("{ -- SEQUENCE --");
			for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
			os.print("userID");
			os.print(" = ");
			os.print(this.userID);
			os.println(',');
			for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
			os.print("isNEQuery");
			os.print(" = ");
			os.print(this.isNEQuery);
			os.println(',');
			for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
			os.print("neIDList");
		 	os.print(" = ");
			// The list prints its own block at indent + 2. The println after it ends that block's
			// closing brace before this object's own brace is written.
			this.neIDList.print(os,indent+2);
			os.println();
		for(int ii=0;ii<indent;ii++){os.print(' ');}
		os.print('}');
	}
	public void print(PrintStream os) { this.print(os,0); }
	@Override public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
