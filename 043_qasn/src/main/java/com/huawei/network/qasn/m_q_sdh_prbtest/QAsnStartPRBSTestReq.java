/*
 * Carries a request to start a bit sequence test: a user ID followed by the test settings. The two
 * are encoded and decoded as one sequence in that fixed order, and both can be printed in an
 * indented text form. Neither field is optional.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartPRBSTestReq implements FStruct {

	/**
	 * Starts at -1 and is always encoded. The decoder overwrites it only when it returns a
	 * non-null integer.
	 */
	public int userID;
	public QAsnDoPRBSTestInfo prbsTestInfo;

	public QAsnStartPRBSTestReq() {
		this.userID = -1;
		this.prbsTestInfo = new QAsnDoPRBSTestInfo();
	}

	public QAsnStartPRBSTestReq(QAsnStartPRBSTestReq arg) {
		this.userID = arg.userID;
		// Copying prbsTestInfo through its copy constructor gives the new request its own settings
		// object instead of sharing the argument's.
		this.prbsTestInfo = new QAsnDoPRBSTestInfo(arg.prbsTestInfo);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// userID has to be written before prbsTestInfo because deserialize reads it first;
		// swapping either side would misread the stream.
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.prbsTestInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger tmp;
		int seq_nr = dec.deserializeSequence();
		tmp = dec.deserializeInteger();
		if (null != tmp)
			this.userID = tmp.intValue();
		this.prbsTestInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("prbsTestInfo = ");
		prbsTestInfo.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
