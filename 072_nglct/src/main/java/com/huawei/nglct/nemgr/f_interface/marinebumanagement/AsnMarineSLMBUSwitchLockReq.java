/*
 * Holds a six-field request of ids, octet strings and integer codes, and moves it to and from the
 * fstru wire form as one sequence with a fixed field order. Deserialize assigns every field, so a
 * reused instance keeps nothing from an earlier message, and print writes a readable dump.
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
public class AsnMarineSLMBUSwitchLockReq implements FStruct {
	public BigInteger userID;
	public BigInteger neID;
	public byte[] buName;
	public byte[] sessionID;
	public BigInteger step;
	public BigInteger operType;
	public AsnMarineSLMBUSwitchLockReq() {}
	/**
	 * Both byte arrays are copied, so later edits to arg's buName or sessionID do not reach this
	 * object; the BigIntegers are shared, which is fine because BigInteger is immutable.
	 * arg.buName and arg.sessionID must be non-null, since their lengths are read.
	 */
	public AsnMarineSLMBUSwitchLockReq(AsnMarineSLMBUSwitchLockReq arg) {
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.buName = new byte[arg.buName.length];
		System.arraycopy(arg.buName,0,this.buName,0,arg.buName.length);
		this.sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID,0,this.sessionID,0,arg.sessionID.length);
		this.step = arg.step;
		this.operType = arg.operType;
	}
	/**
	 * The token from serializeSequence is handed to finishedBy to close the sequence; fields carry
	 * no names, so this order must match deserialize exactly.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeOctetString(buName);
		enc.serializeOctetString(sessionID);
		enc.serializeInteger(step);
		enc.serializeInteger(operType);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		buName = dec.deserializeOctetString();
		sessionID = dec.deserializeOctetString();
		step = dec.deserializeInteger();
		operType = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}


	/**
	 * For indent 0, the field lines start at column 2 and the closing brace at column 0, with no
	 * newline after it; every BigInteger printed must be non-null.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("buName = ");
		try {
			(new FormatedOutputStream(os)).write(buName);
		}
		catch (IOException ex) {
			// A failed octet-string write is reported inline instead of ending the dump.
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("step = ");
		os.print(step.toString());
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("operType = ");
		os.print(operType.toString());
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
}
