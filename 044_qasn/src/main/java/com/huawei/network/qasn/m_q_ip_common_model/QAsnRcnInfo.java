/*
 * Holds two ints and one byte array, and converts them to and from a three-field sequence through
 * the Encoder and Decoder; print and toString render them as text. Fields are written and read in
 * the same fixed order, and none of them is optional.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRcnInfo implements FStruct {
	
	/**
	 * Both ints start at -1 and keep it when deserialize gets a null integer for them.
	 */
	public int iNeID = -1;
	public byte[] lsrID;
	public int isMain = -1;
	
	public QAsnRcnInfo() {
	}
	
	public QAsnRcnInfo(QAsnRcnInfo arg) {
		iNeID = arg.iNeID;
		// arg.lsrID must be non-null since its length is read, and the copy gets its own array of
		// the same bytes.
		lsrID = new byte[arg.lsrID.length];
		System.arraycopy(arg.lsrID, 0, lsrID, 0, arg.lsrID.length);
		isMain = arg.isMain;
	}
	
	public void serialize(Encoder enc) throws FStruException { 
		int seq_nr = enc.serializeSequence();
		// deserialize expects this exact order: integer, octet string, integer.
		enc.serializeInteger(BigInteger.valueOf(iNeID));
		enc.serializeOctetString(lsrID);
		enc.serializeInteger(BigInteger.valueOf(isMain));
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967296 (2^32) becomes
		// 0.
		if (null != bi)	{ iNeID = bi.intValue(); }
		lsrID = dec.deserializeOctetString();
		BigInteger bi3 = dec.deserializeInteger();
		if (null != bi3)	{ isMain = bi3.intValue(); }
		dec.finishedBy(seq_nr);
	}
	
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("iNeID = ");
		os.print(iNeID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("lsrID = ");
		os.print(FStruFormat.convertToString(lsrID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("isMain = ");
		os.print(isMain);
		os.println();
		for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
		os.print('}');
	}
	
	public void print(java.io.PrintStream os) { print(os, 0); }
	
	/**
	 * The text comes from print at indent 0, and closing the PrintStream flushes it before the
	 * buffer becomes a String.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
