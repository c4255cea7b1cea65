/*
 * Carries a request made of a user ID and a port resource ID, and encodes or decodes it as a
 * two-member SEQUENCE in that fixed order. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetMcPwApsStateByPortReq implements FStruct {

	// 用户ID
	public int userID = -1;
	// PW端口
	public QAsnUniResID oPortInfo = new QAsnUniResID();

	public QAsnGetMcPwApsStateByPortReq() {
	}

	/**
	 * oPortInfo gets a new object from its copy constructor, so later changes to it do not touch
	 * arg's port object.
	 */
	public QAsnGetMcPwApsStateByPortReq(QAsnGetMcPwApsStateByPortReq arg) {
		userID = arg.userID;
		oPortInfo = new QAsnUniResID(arg.oPortInfo);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(userID));
		oPortInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * userID changes only when the decoder returns a non-null integer; otherwise it stays -1 on a
	 * fresh object. oPortInfo is decoded into the existing instance.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger userIdValue = dec.deserializeInteger();
		if (null != userIdValue)
			userID = userIdValue.intValue();
		oPortInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oPortInfo = ");
		oPortInfo.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
