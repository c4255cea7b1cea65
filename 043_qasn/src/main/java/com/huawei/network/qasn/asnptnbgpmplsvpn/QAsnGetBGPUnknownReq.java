/*
 * Models a seven-int request and converts it to and from one encoded integer sequence, with an
 * indented text dump for display. serialize writes userID, neID, ebgpID, pathOrign, peerIP, afi
 * and safi in that order, and deserialize reads them back in the same order inside the matching
 * sequence. toString captures the output of print as a string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBGPUnknownReq implements FStruct{
	public int userID;
	public int neID;
	public int ebgpID;
	public int pathOrign;
	public int peerIP;
	public int afi;
	public int safi;

	/**
	 * All seven fields default to -1. That value stays in place for any field the decoder returns
	 * as null.
	 */
	public QAsnGetBGPUnknownReq(){
		userID = -1;
		neID = -1;
		ebgpID = -1;
		pathOrign = -1;
		peerIP = -1;
		afi = -1;
		safi = -1;
  
	}
	public QAsnGetBGPUnknownReq(QAsnGetBGPUnknownReq arg){
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.ebgpID = arg.ebgpID;
		this.pathOrign = arg.pathOrign;
		this.peerIP = arg.peerIP;
		this.afi = arg.afi;
		this.safi = arg.safi;
  
	}
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(ebgpID));
		// pathOrign sits between ebgpID and peerIP. In the sibling requests peerIP comes right
		// after ebgpID, so code copied from them must keep this slot here and in deserialize.
		enc.serializeInteger(BigInteger.valueOf(pathOrign));
		enc.serializeInteger(BigInteger.valueOf(peerIP));
		enc.serializeInteger(BigInteger.valueOf(afi));
		enc.serializeInteger(BigInteger.valueOf(safi));
		enc.finishedBy(seq_nr);
	}
	/**
	 * Fields are assigned as they are read. If a decoder call throws after the third integer,
	 * userID, neID and ebgpID already hold the new values while the later fields keep their old
	 * ones.
	 */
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
			if( null!=big ) pathOrign = big.intValue();
		}
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) peerIP = big.intValue();
		}
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) afi = big.intValue();
		}
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) safi = big.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os,int indent){
			// The output is the header, then seven lines indented by indent + 2 in wire order,
			// each ending in a comma except safi, then a closing brace indented by indent.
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
			os.print("pathOrign");
			os.print(" = ");
			os.print(this.pathOrign);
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
