/*
 * Packs userID and neID into an encoded sequence, reads them back, and prints them. serialize and
 * deserialize handle the two ints in the same order, between the opening sequence call and
 * finishedBy with the marker it returned. If the decoder returns null for a value, that field is
 * left unchanged, so a fresh object keeps -1. toString returns what print writes at indent 0.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnQueryResReq implements FStruct {
	public int userID =  -1;
	public int neID =  -1;

	public QAsnBgpMplsVpnQueryResReq() {
	}

	public QAsnBgpMplsVpnQueryResReq(QAsnBgpMplsVpnQueryResReq arg) {
		this.userID = arg.userID;
		this.neID = arg.neID;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = -1;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = -1;
		seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if (null != userIDValue) {
			this.userID = userIDValue.intValue();
		}
		BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue) {
			this.neID = neIDValue.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 4, the field lines get 6 leading spaces and the closing brace gets 4. No newline
	 * follows the brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
