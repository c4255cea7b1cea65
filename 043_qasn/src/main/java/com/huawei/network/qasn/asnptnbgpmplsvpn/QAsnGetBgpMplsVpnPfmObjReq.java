/*
 * Pairs an int userID with a nested QAsnBgpMplsVpnKeyList and encodes both inside one outer
 * sequence. The list encodes and decodes itself, between the userID integer and the outer
 * finishedBy. print embeds the list's own text form at a deeper indent, and toString returns the
 * whole dump as a string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBgpMplsVpnPfmObjReq implements FStruct{
	public int userID;
	public QAsnBgpMplsVpnKeyList serviceKeyList;

	public QAsnGetBgpMplsVpnPfmObjReq(){
		userID = -1;
		serviceKeyList = new QAsnBgpMplsVpnKeyList();  
	}
	public QAsnGetBgpMplsVpnPfmObjReq(QAsnGetBgpMplsVpnPfmObjReq arg){
		this.userID = arg.userID;
		// Creates a new list from arg's list through its copy constructor, so this object does not
		// hold the same list reference as arg.
		this.serviceKeyList = new QAsnBgpMplsVpnKeyList(arg.serviceKeyList);  
	}
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		this.serviceKeyList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		{
			BigInteger big = dec.deserializeInteger();
			if( null!=big ) userID = big.intValue();
		}
		// Decodes into the list instance that already exists, not a new one. The list must
		// therefore be non-null when this runs, as the constructors ensure.
		this.serviceKeyList.deserialize(dec);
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
			os.print("serviceKeyList");
		 	os.print(" = ");
			// The nested print is given indent + 2, so its closing brace lines up with this
			// object's field lines. Its header follows "serviceKeyList = " on the same line.
			this.serviceKeyList.print(os,indent+2);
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
