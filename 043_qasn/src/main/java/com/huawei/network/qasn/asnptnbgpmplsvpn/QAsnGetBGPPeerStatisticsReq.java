/*
 * Holds a request of four int fields and converts it to and from a single encoded sequence through
 * the Encoder and Decoder, with a readable text dump as well. serialize and deserialize handle
 * userID, neID, ebgpID and peerIP in the same fixed order inside that sequence, so a change to one
 * method must be made in the other too. print writes the text form, and toString returns that text
 * as a string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPPeerStatisticsReq implements FStruct{
	public int userID;
	public int neID;
	public int ebgpID;
	public int peerIP;

	/**
	 * Sets every field to -1. deserialize overwrites a field only when the decoder returns a
	 * value, so -1 remains for any field that comes back null.
	 */
	public QAsnGetBGPPeerStatisticsReq(){
		userID = -1;
		neID = -1;
		ebgpID = -1;
		peerIP = -1;
  
	}
	public QAsnGetBGPPeerStatisticsReq(QAsnGetBGPPeerStatisticsReq arg){
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.ebgpID = arg.ebgpID;
		this.peerIP = arg.peerIP;
  
	}
	public void serialize(Encoder enc) throws FStruException{
		// The number returned here is passed to finishedBy at the end, which pairs the close of
		// the sequence with this open.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(ebgpID));
		enc.serializeInteger(BigInteger.valueOf(peerIP));
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		{
			BigInteger big = dec.deserializeInteger();
			// intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
			if( null!=big ) userID = big.intValue();
		}
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) neID = big.intValue();
		}
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) ebgpID = big.intValue();
		}
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) peerIP = big.intValue();
		}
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
			os.print("neID");
			os.print(" = ");
			os.print(this.neID);
			os.println(',');
			for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
			os.print("ebgpID");
			os.print(" = ");
			os.print(this.ebgpID);
			os.println(',');
			for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
			os.print("peerIP");
			os.print(" = ");
			os.print(this.peerIP);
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
