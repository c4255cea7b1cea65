/*
 * Holds the request for deleting PWE3 trail resources and converts it to and from an encoded
 * sequence. serialize and deserialize walk the same two fields in the same order: the key list
 * first, then the tenant integer. print renders the fields as indented text, and toString captures
 * that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 删除PWE3 Trail资源接口请求。
 */
public class QAsnDeletePWE3TrailReq
	implements FStruct
{
	/**
	 * APP通过该值确定所要删除的PWE3 Trail资源
	 */
	public QAsnUniResIDList lstPwe3TrailKey;
	/**
	 * 租户ID
	 */
	public BigInteger iUserID;
	/**
	 * Starts with an empty key list so deserialize can fill it in place; iUserID starts as null
	 * and must be set before serialize or print use it.
	 */
	public QAsnDeletePWE3TrailReq() {
		lstPwe3TrailKey = new QAsnUniResIDList();
	}

	public QAsnDeletePWE3TrailReq(QAsnDeletePWE3TrailReq arg) {
		lstPwe3TrailKey = new QAsnUniResIDList(arg.lstPwe3TrailKey);
		iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The sequence number returned here is handed back to finishedBy so the encoder can close
		// this sequence. Fields written in between become its members, and their order must match
		// deserialize.
		int seq_nr = enc.serializeSequence();
		lstPwe3TrailKey.serialize(enc);
		enc.serializeInteger(iUserID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Reads the fields in the exact order serialize wrote them; reading them in another order
		// would misalign the key list and the integer.
		int seq_nr = dec.deserializeSequence();
		lstPwe3TrailKey.deserialize(dec);
		iUserID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 and iUserID 7, the output is "{ -- SEQUENCE --", then "  lstPwe3TrailKey =
	 * ...,", then "  iUserID = 7", then "}". The closing brace has no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii< indent+2; ii++) os.print(' ');
		os.print("lstPwe3TrailKey = ");
		lstPwe3TrailKey.print(os, indent+2);
		os.println(',');
		for(int ii=0; ii< indent+2; ii++) os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println();
		for(int ii=0; ii< indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		// Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes are
		// turned into a String with the platform default charset.
		ByteArrayOutputStream	baos = new ByteArrayOutputStream();
		PrintStream				ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
