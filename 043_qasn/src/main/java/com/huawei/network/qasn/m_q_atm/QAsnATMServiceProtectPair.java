/*
 * Holds three integers, workServiceID, protectServiceID and monitorFlag, and writes them as one
 * sequence in that order. deserialize must read them back in the same order. print and toString
 * give the indented text form used when a pair appears inside QAsnATMServiceProtectPairList.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMServiceProtectPair implements FStruct {
	/**
	 * All three fields start at -1, which is what serialize sends for a pair that was never filled
	 * in.
	 */
	public int workServiceID = -1;

	public int protectServiceID = -1;

	public int monitorFlag = -1;

	/**
	 * Copies the three int values, so the new pair shares nothing with the source.
	 */
	public QAsnATMServiceProtectPair(QAsnATMServiceProtectPair arg) {
		this.workServiceID = arg.workServiceID;
		this.protectServiceID = arg.protectServiceID;
		this.monitorFlag = arg.monitorFlag;
	}
	
	public QAsnATMServiceProtectPair() { 
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.workServiceID));

		enc.serializeInteger(BigInteger.valueOf(this.protectServiceID));

		enc.serializeInteger(BigInteger.valueOf(this.monitorFlag));

		enc.finishedBy(seq_nr);
	}

	/**
	 * A null from the decoder leaves the field at its current value; a value wider than 32 bits
	 * keeps only its low 32 bits through intValue.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger workServiceID = dec.deserializeInteger();
		if (null!=workServiceID) {
			this.workServiceID = workServiceID.intValue();
		}
		BigInteger protectServiceID = dec.deserializeInteger();
		if (null!=protectServiceID) {
			this.protectServiceID = protectServiceID.intValue();
		}
		BigInteger monitorFlag = dec.deserializeInteger();
		if (null!=monitorFlag) {
			this.monitorFlag = monitorFlag.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Ends with the closing brace and no newline, so the enclosing list decides whether a comma or
	 * a line break comes next.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("workServiceID = ");
		os.print(this.workServiceID);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("protectServiceID = ");
		os.print(this.protectServiceID);
		os.println(',');

		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print("monitorFlag = ");
		os.print(this.monitorFlag);
		os.println();

		for (int ii=0; ii < indent; ii++) os.print(' ');
			os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
