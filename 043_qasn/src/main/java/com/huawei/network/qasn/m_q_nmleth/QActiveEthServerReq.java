/*
 * Carries a user ID and a list of trail IDs as a two-field SEQUENCE. serialize and deserialize
 * must keep the same order, the integer first and then the nested list, between the sequence mark
 * and finishedBy. print writes both fields on indented lines, and toString captures print at
 * indent zero.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class    QActiveEthServerReq implements FStruct {
	/**
	 * component: userID
	 */
	public int userID;
	/**
	 * component: sdhTrailIdList
	 */
	public QEthServerTrailIDList sdhTrailIdList;

	/**
	 * Unspecified values
	 */
	public QActiveEthServerReq () {
		// -1 marks an unset user ID, and the list starts empty so serialize and deserialize can
		// use it without a null check.
		userID = -1;
		sdhTrailIdList = new QEthServerTrailIDList();
		}

	/**
	 * Explicitly set all elements
	 */
	public QActiveEthServerReq (QActiveEthServerReq arg) {
		this.userID = arg.userID;
		// The list is rebuilt through its own copy constructor, so adding or removing entries here
		// does not change the list in arg.
		this.sdhTrailIdList = new QEthServerTrailIDList (arg.sdhTrailIdList);
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		sdhTrailIdList.serialize(enc);
		enc.finishedBy (seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// When the decoder yields no integer, userID keeps its previous value, which is -1 on a
		// fresh object.
		if (null != bi) {
			// intValue keeps only the low 32 bits, so an encoded integer wider than an int wraps
			// around.
			userID = bi.intValue();
			}
		// Decodes into the existing list, so the new entries are appended after any it already
		// holds.
		sdhTrailIdList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("sdhTrailIdList = ");
		sdhTrailIdList.print(os, indent + 2);
			os.println();
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
