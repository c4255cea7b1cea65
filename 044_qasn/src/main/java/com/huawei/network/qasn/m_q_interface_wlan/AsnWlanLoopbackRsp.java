/*
 * Carries a response holding a user ID, a list of loopback entries and an error code, encoded as
 * one sequence with the list nested as a sequence-of between the two integers. serialize and
 * deserialize hand the list's part of the stream to AsnWlanLoopbackList, so the outer sequence,
 * the list's sequence-of and each entry's sequence open and close in nested order. print likewise
 * indents the nested list two further spaces.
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
 * This class corresponds to the ASN.1 type AsnWlanLoopbackRsp
 */
public class AsnWlanLoopbackRsp implements FStruct {
	public  AsnWlanLoopbackRsp() {
	}

	/**
	 * Builds a new list for the copy, but the entries inside it are the same objects as in arg,
	 * and arg.lstLoopbackList must be non-null.
	 */
	public AsnWlanLoopbackRsp(AsnWlanLoopbackRsp arg) {
		iUserID = arg.iUserID;
		lstLoopbackList = new AsnWlanLoopbackList(arg.lstLoopbackList);
		iErrorCode = arg.iErrorCode;
	}

	public void serialize(Encoder enc)
    throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		lstLoopbackList.serialize(enc);
		enc.serializeInteger(iErrorCode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
    throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		// Decodes into the existing list, so entries from an earlier decode stay in front of the
		// new ones unless the list is cleared first.
		lstLoopbackList.deserialize(dec);
		iErrorCode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("lstLoopbackList = ");
		// The nested list receives indent + 2 so its entries sit one level deeper, and its closing
		// brace is followed here by the comma for the next field.
		lstLoopbackList.print(os,indent + 2);
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iErrorCode = ");
		os.print(iErrorCode.toString());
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
	/**
	 * Created at construction so deserialize can fill it directly; serialize and print also assume
	 * it is non-null.
	 */
	public AsnWlanLoopbackList lstLoopbackList = new AsnWlanLoopbackList();
	public BigInteger iErrorCode;
}
