/*
 * Carries a list of resource keys, an operation code and a task flag byte array as one sequence
 * that can be encoded, decoded, copied and printed. The list is written first, then the integer,
 * then the octet string, and deserialize reads them back in that order into the existing object.
 * toString wraps print with indent 0.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEnableEtreeCtpReq implements FStruct {
	public QAsnUniResIDList lstCtpKey = new QAsnUniResIDList();
	/**
	 * -1 stays in place unless a non-null integer is decoded.
	 */
	public int iOperType = -1;
	public byte[] strTaskFlag;
	public QAsnEnableEtreeCtpReq() {
	}
	/**
	 * Builds a separate list and byte array so that later edits to either object do not affect the
	 * other; arg.strTaskFlag must be set.
	 */
	public QAsnEnableEtreeCtpReq (QAsnEnableEtreeCtpReq arg) {
		this.lstCtpKey = new QAsnUniResIDList(arg.lstCtpKey);
		this.iOperType = arg.iOperType;
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstCtpKey.serialize(enc);
		// The int is widened to a BigInteger before encoding, so -1 is written as a negative
		// integer value.
		enc.serializeInteger(BigInteger.valueOf(iOperType));
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
	    BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		lstCtpKey.deserialize(dec);
		bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps the low 32 bits; a decoded 2^32 + 1 gives 1.
			iOperType = bi.intValue();
		}
		strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field line is indented by indent + 2 spaces, and only the last field line has no comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstCtpKey = ");
		lstCtpKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iOperType = ");
		os.print(iOperType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(strTaskFlag));
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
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
