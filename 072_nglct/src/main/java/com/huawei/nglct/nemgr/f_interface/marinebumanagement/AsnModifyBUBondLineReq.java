/*
 * Request pairing a user id and a raw-byte name with a nested list of bond records, converted to
 * and from one fstru sequence. The list instance exists from construction, so deserialize fills it
 * in place.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnModifyBUBondLineReq implements FStruct {
	public BigInteger userID;
	public byte[] buName;
	public AsnModifyBUBondLineList bondLineList = new  AsnModifyBUBondLineList();
	public AsnModifyBUBondLineReq() {}
	/**
	 * arg.buName must be non-null because its length is read; the list copy keeps arg's record
	 * objects.
	 */
	public AsnModifyBUBondLineReq(AsnModifyBUBondLineReq arg) {
		this.userID = arg.userID;
		this.buName = new byte[arg.buName.length];
		System.arraycopy(arg.buName,0,this.buName,0,arg.buName.length);
		this.bondLineList = new AsnModifyBUBondLineList(arg.bondLineList);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeOctetString(buName);
		bondLineList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * Decoded records are appended to the current bondLineList, so a reused request accumulates
	 * records across calls.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		buName = dec.deserializeOctetString();
		bondLineList.deserialize(dec);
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
		// The name is written as an octet string, and a write error prints a placeholder so the
		// rest of the dump still appears.
		try {
			(new FormatedOutputStream(os)).write(buName);
		}
		catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("bondLineList = ");
		bondLineList.print(os, indent+2);
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
}
