/*
 * Serializes a list of leaf APS keys followed by a task flag byte array as one sequence, with no
 * integer fields. serialize and deserialize must keep the list first and the octet string second.
 * The copy constructor gives a copy that shares no mutable state with its source, and print and
 * toString give a readable dump.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnLeafUniAPSKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployLeafUniAPSReq implements FStruct {
	public QAsnLeafUniAPSKeyList lstLeafUniAPSKey = new QAsnLeafUniAPSKeyList();
	public byte[] strTaskFlag;
	public QAsnDeployLeafUniAPSReq() {
	}
	/**
	 * strTaskFlag is copied into a new array of the same length; a null arg.strTaskFlag is not
	 * handled here.
	 */
	public QAsnDeployLeafUniAPSReq (QAsnDeployLeafUniAPSReq arg) {
		this.lstLeafUniAPSKey = new QAsnLeafUniAPSKeyList(arg.lstLeafUniAPSKey);
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstLeafUniAPSKey.serialize(enc);
		enc.serializeOctetString(strTaskFlag);
		enc.finishedBy(seq_nr);
	}
	/**
	 * The list is filled in place and strTaskFlag is replaced with whatever byte array the decoder
	 * returns.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		lstLeafUniAPSKey.deserialize(dec);
		strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The list line ends with a comma and the task flag line does not, since it is the last field.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstLeafUniAPSKey = ");
		lstLeafUniAPSKey.print(os, indent + 2);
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
	/**
	 * print writes into an in-memory buffer that is flushed on close and then read back as a
	 * string.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
