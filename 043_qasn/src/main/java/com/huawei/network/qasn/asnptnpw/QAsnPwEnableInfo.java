/*
 * Pairs a QAsnPwServiceID with an integer enable value and moves the pair through an Encoder or
 * Decoder as one SEQUENCE. pwID is written first and enable second, and deserialize reads them
 * back in that same order. print renders an indented text form, and toString captures that form as
 * a String.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwEnableInfo implements FStruct {
	public QAsnPwServiceID pwID = new QAsnPwServiceID();
	/**
	 * Starts at -1 and stays -1 after deserialize if the decoder returns null for it, so a fresh
	 * object that is encoded carries -1.
	 */
	public int enable = -1;
	public QAsnPwEnableInfo() {
	}
	public QAsnPwEnableInfo(QAsnPwEnableInfo arg){
		this.pwID = new QAsnPwServiceID(arg.pwID);
		this.enable = arg.enable;
	}
	public void serialize(Encoder enc) throws FStruException {
		int seqNr = enc.serializeSequence();
		this.pwID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.enable));
		enc.finishedBy(seqNr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seqNr = dec.deserializeSequence();
		this.pwID.deserialize(dec);
		// A null result keeps the current value. intValue keeps only the low 32 bits, so a decoded
		// 4294967301 (2^32 + 5) becomes 5.
		BigInteger it_enable = dec.deserializeInteger();
		if (null != it_enable)
			this.enable = it_enable.intValue();
		dec.finishedBy(seqNr);
	}
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("pwID = ");
		this.pwID.print(os, indent + 2);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("enable = ");
		os.print(this.enable);
		os.println();
		// The closing brace sits at the caller's indent, two spaces left of the fields, and has no
		// newline after it so the caller can follow it with a comma or a line break.
		for (int _i = 0; _i < indent; _i++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		this.print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
