/*
 * Encodes and decodes a request made of a list of keys, an operation code and a task flag byte
 * array, written as one sequence in that exact order. deserialize overwrites the fields of an
 * existing instance, and the copy constructor builds an independent duplicate. print renders a
 * readable block, and toString returns that same block as a string.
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

public class QAsnDeployEtreeReq implements FStruct {
	public QAsnUniResIDList lstETreeKey = new QAsnUniResIDList();
	/**
	 * Kept at -1 if deserialize reads a null integer.
	 */
	public int iOperType = -1;
	public byte[] strTaskFlag;
	public QAsnDeployEtreeReq() {
	}
	/**
	 * The list and the byte array are copied rather than shared, and arg.strTaskFlag must not be
	 * null.
	 */
	public QAsnDeployEtreeReq (QAsnDeployEtreeReq arg) {
		this.lstETreeKey = new QAsnUniResIDList(arg.lstETreeKey);
		this.iOperType = arg.iOperType;
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
	}
	/**
	 * The field order here (list, integer, octet string) must match deserialize exactly, or
	 * decoding reads the wrong types.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstETreeKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iOperType));
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
	    BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		lstETreeKey.deserialize(dec);
		bi = dec.deserializeInteger();
		if (null != bi) {
			// Only the low 32 bits survive intValue; for example, 4294967306 becomes 10.
			iOperType = bi.intValue();
		}
		strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Output ends at the closing brace without a newline, so an enclosing print can append a comma
	 * right after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstETreeKey = ");
		lstETreeKey.print(os, indent + 2);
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
