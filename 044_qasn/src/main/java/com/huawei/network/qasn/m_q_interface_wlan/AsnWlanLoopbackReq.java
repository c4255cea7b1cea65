/*
 * Carries a request made of a user ID and a device ID, encoding and decoding them as a two-integer
 * sequence in that order. serialize and deserialize bracket the fields with the sequence number
 * returned by the open call and passed back to finishedBy. print and toString produce the indented
 * text form, and the message holds no other state.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class corresponds to the ASN.1 type AsnWlanLoopbackReq
 */
public class AsnWlanLoopbackReq implements FStruct {
	public  AsnWlanLoopbackReq() {
	}

	/**
	 * Shares both BigInteger references, which is harmless because they cannot be changed in
	 * place.
	 */
	public AsnWlanLoopbackReq(AsnWlanLoopbackReq arg) {
		iUserID = arg.iUserID;
		iDevID = arg.iDevID;
	}

	public void serialize(Encoder enc)
    throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.serializeInteger(iDevID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
    throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		iDevID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Both fields must be set before printing. At indent 0 the output is the header, then "
	 * iUserID = <n>,", then "  iDevID = <n>", and finally "}" with no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iDevID = ");
		os.print(iDevID.toString());
		os.println();
		for (ii=0; ii  < indent; ii++) os.print(' ');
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

	// public member variables
	public BigInteger iUserID;
	public BigInteger iDevID;
}
