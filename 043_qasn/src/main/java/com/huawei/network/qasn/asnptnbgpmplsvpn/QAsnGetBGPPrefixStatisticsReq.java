/*
 * Carries a six-int request (userID, neID, ebgpID, peerIP, afi, safi) and encodes it as one
 * sequence of integers, or decodes it from one. serialize writes the fields in declaration order
 * and deserialize reads them back in that same order, so the two methods have to change together.
 * print gives an indented, field-per-line text form, which toString returns as a string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPPrefixStatisticsReq implements FStruct{
	public int userID;
	public int neID;
	public int ebgpID;
	public int peerIP;
	public int afi;
	public int safi;

	/**
	 * Every field starts at -1. After a decode that returns null for a field, that field still
	 * holds -1.
	 */
	public QAsnGetBGPPrefixStatisticsReq(){
		userID = -1;
		neID = -1;
		ebgpID = -1;
		peerIP = -1;
		afi = -1;
		safi = -1;
  
	}
	public QAsnGetBGPPrefixStatisticsReq(QAsnGetBGPPrefixStatisticsReq arg){
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.ebgpID = arg.ebgpID;
		this.peerIP = arg.peerIP;
		this.afi = arg.afi;
		this.safi = arg.safi;
  
	}
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(ebgpID));
		enc.serializeInteger(BigInteger.valueOf(peerIP));
		// afi and safi come after peerIP in the sequence. Adding a field anywhere except at
		// matching positions here and in deserialize shifts every later value by one slot.
		enc.serializeInteger(BigInteger.valueOf(afi));
		enc.serializeInteger(BigInteger.valueOf(safi));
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
			// Only the low 32 bits survive intValue. For example, 2^32 + 2 is stored as 2, and -1
			// is stored as -1.
			if( null!=big ) afi = big.intValue();
		}
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) safi = big.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os,int indent){
			// Each field line is indented by indent + 2 spaces and ends in a comma, except safi,
			// which ends the line without one. The closing brace is indented by indent and is not
			// followed by a newline.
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
			os.print("afi");
			os.print(" = ");
			os.print(this.afi);
			os.println(',');
			for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
			os.print("safi");
			os.print(" = ");
			os.print(this.safi);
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
