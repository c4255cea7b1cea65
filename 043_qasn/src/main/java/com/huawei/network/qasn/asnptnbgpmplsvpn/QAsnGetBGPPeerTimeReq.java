/*
 * Wraps the same four int fields (userID, neID, ebgpID, peerIP) as a request and moves them
 * through one Encoder/Decoder sequence in a fixed order. The order of the writes in serialize must
 * match the order of the reads in deserialize. print renders the fields as indented text, and
 * toString collects that text into a string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPPeerTimeReq implements FStruct{
	public int userID;
	public int neID;
	public int ebgpID;
	public int peerIP;

	public QAsnGetBGPPeerTimeReq(){
		userID = -1;
		neID = -1;
		ebgpID = -1;
		peerIP = -1;
  
	}
	/**
	 * Copies the four ints one field at a time. A null arg throws NullPointerException before any
	 * field is set.
	 */
	public QAsnGetBGPPeerTimeReq(QAsnGetBGPPeerTimeReq arg){
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.ebgpID = arg.ebgpID;
		this.peerIP = arg.peerIP;
  
	}
	public void serialize(Encoder enc) throws FStruException{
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
			// A null result leaves userID at its current value instead of resetting it. A reused
			// instance therefore keeps the old value for any field the decoder does not supply.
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
			// With indent 0 the output is the header line, then lines such as "  userID = -1,",
			// with the comma missing on the last field, then "}" with no trailing newline.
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
