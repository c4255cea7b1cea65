/*
 * Carries one channel entry of two integers, lowChannelID and isUsed, and converts it to and from
 * an fstru SEQUENCE in that field order. print and toString give an indented readable form. Both
 * fields start at -1.
 */
package com.huawei.network.qasn.asnptnces;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * asn记录：Struct<br>
 */
public class QAsnLowChannel implements FStruct {

	// data：
	public int lowChannelID = -1;
	public int isUsed = -1;

	public QAsnLowChannel() {
	}

	public QAsnLowChannel(QAsnLowChannel arg) {
		this.lowChannelID = arg.lowChannelID;
		this.isUsed = arg.isUsed;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(lowChannelID));
		enc.serializeInteger(BigInteger.valueOf(isUsed));
		enc.finishedBy(seq_nr);
	}

	/**
	 * Fields are read in the order serialize writes them. If the decoder returns null for an
	 * integer, the field keeps its current value, which is -1 on a fresh object; intValue keeps
	 * only the low 32 bits of a larger number.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger _lowChannelID = dec.deserializeInteger();
		if (null != _lowChannelID) {
			lowChannelID = _lowChannelID.intValue();
		}
		BigInteger _isUsed = dec.deserializeInteger();
		if (null != _isUsed) {
			isUsed = _isUsed.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("lowChannelID = ");
		os.print(lowChannelID);
		os.println(',');
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
		}
		os.print("isUsed = ");
		os.print(isUsed);
		os.println();
		{
			for (int ii = 0; ii < indent; ii++)
				os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes it before the bytes become a String in the platform default
	 * charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}// ~QAsnLowChannel
