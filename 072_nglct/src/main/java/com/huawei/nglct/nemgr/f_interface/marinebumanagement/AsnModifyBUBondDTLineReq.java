/*
 * Request carrying a user id, a name as raw bytes, and a list of bond records, encoded as one
 * fstru sequence with the list nested as its last member. Decoding fills the existing list rather
 * than replacing it.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyBUBondDTLineReq implements FStruct {
	public BigInteger userID;
	public byte[] buName;
	public AsnModifyBUBondDTLineList bondDTLineList = new  AsnModifyBUBondDTLineList();
	public AsnModifyBUBondDTLineReq() {}
	/**
	 * arg.buName must be non-null; the list is rebuilt, but its records are shared with arg
	 * through the list copy constructor.
	 */
	public AsnModifyBUBondDTLineReq(AsnModifyBUBondDTLineReq arg) {
		this.userID = arg.userID;
		this.buName = new byte[arg.buName.length];
		System.arraycopy(arg.buName,0,this.buName,0,arg.buName.length);
		this.bondDTLineList = new AsnModifyBUBondDTLineList(arg.bondDTLineList);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeOctetString(buName);
		bondDTLineList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * bondDTLineList is the instance created at construction and receives appended records, so
	 * deserializing into the same request twice accumulates both lists.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		buName = dec.deserializeOctetString();
		bondDTLineList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("buName = ");
		// A null buName prints as empty, and the bytes are decoded with the platform default
		// charset.
		if (buName != null) os.print(new String(buName));
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("bondDTLineList = ");
		bondDTLineList.print(os, indent+2);
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
	@Override
	public String toString() {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(bao);
				print(ps);
				return new String(bao.toString());
		}
}
