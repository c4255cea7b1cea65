/*
 * Represents a five-int request whose last field is maskLen, and serializes it as one integer
 * sequence through the Encoder/Decoder pair. Encoding and decoding follow the same field order,
 * userID through maskLen, between the sequence open and finishedBy. print lays the fields out as
 * indented text, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPRouteAsPathReq implements FStruct{
	public int userID;
	public int neID;
	public int ebgpID;
	public int peerIP;
	public int maskLen;

	public QAsnGetBGPRouteAsPathReq(){
		userID = -1;
		neID = -1;
		ebgpID = -1;
		peerIP = -1;
		maskLen = -1;
  
	}
	public QAsnGetBGPRouteAsPathReq(QAsnGetBGPRouteAsPathReq arg){
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.ebgpID = arg.ebgpID;
		this.peerIP = arg.peerIP;
		this.maskLen = arg.maskLen;
  
	}
	/**
	 * The wire order is userID, neID, ebgpID, peerIP, maskLen. deserialize reads in this exact
	 * order, so reordering only one of the two methods puts values into the wrong fields.
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(ebgpID));
		enc.serializeInteger(BigInteger.valueOf(peerIP));
		enc.serializeInteger(BigInteger.valueOf(maskLen));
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
		{
			BigInteger big = dec.deserializeInteger();
			// A maskLen value too large for an int is cut to its low 32 bits. For example, 2^32 +
			// 24 becomes 24.
			if( null!=big ) maskLen = big.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * maskLen is the last line, so it gets println() instead of a trailing comma.
	 */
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
			os.println(',');
			for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
			os.print("maskLen");
			os.print(" = ");
			os.print(this.maskLen);
			os.println();
		for(int ii=0;ii<indent;ii++){os.print(' ');}
		os.print('}');
	}
	public void print(PrintStream os) { this.print(os,0); }
	/**
	 * print is called with indent 0. Closing ps flushes it before the buffer is read, and the
	 * bytes are turned into a String with the platform default charset.
	 */
	@Override public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
