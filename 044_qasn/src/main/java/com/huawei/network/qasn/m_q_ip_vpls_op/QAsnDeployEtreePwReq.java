/*
 * Holds a list of pseudowire resource identifiers, an operation code and a task flag as a single
 * sequence that can be encoded, decoded, deep-copied and printed. The encoder and decoder both
 * walk the list, then the integer, then the octet string, and the two orders must stay the same.
 * print lays out one field per line, and toString collects that text through an in-memory stream.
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

public class QAsnDeployEtreePwReq implements FStruct {
	public QAsnUniResIDList lstPwIdentifier = new QAsnUniResIDList();
	/**
	 * The -1 default remains when the decoder yields no integer.
	 */
	public int iOperType = -1;
	public byte[] strTaskFlag;
	public QAsnDeployEtreePwReq() {
	}
	/**
	 * The byte array is cloned into a new buffer rather than shared, which needs arg.strTaskFlag
	 * to be set.
	 */
	public QAsnDeployEtreePwReq (QAsnDeployEtreePwReq arg) {
		this.lstPwIdentifier = new QAsnUniResIDList(arg.lstPwIdentifier);
		this.iOperType = arg.iOperType;
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstPwIdentifier.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iOperType));
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
	    BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		lstPwIdentifier.deserialize(dec);
		// A null result leaves iOperType as it was; a value such as 2^31 wraps to -2147483648
		// through intValue.
		bi = dec.deserializeInteger();
		if (null != bi) {
			iOperType = bi.intValue();
		}
		strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested fields are printed at indent + 2, so the list's own lines line up under this block.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstPwIdentifier = ");
		lstPwIdentifier.print(os, indent + 2);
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
		// close flushes the PrintStream into baos before its bytes are turned into a string with
		// the platform default charset.
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
