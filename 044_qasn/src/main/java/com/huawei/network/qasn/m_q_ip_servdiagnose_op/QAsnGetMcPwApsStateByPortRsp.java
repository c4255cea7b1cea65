/*
 * Carries a response made of an error-info result followed by an integer state, and encodes or
 * decodes it as a SEQUENCE in that order. print and toString give an indented text form of both
 * members.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetMcPwApsStateByPortRsp implements FStruct {

	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	// APS状态
	public int iState = -1;

	public QAsnGetMcPwApsStateByPortRsp() {
	}

	public QAsnGetMcPwApsStateByPortRsp(QAsnGetMcPwApsStateByPortRsp arg) {
		result = new QAsnErrInfoReturn(arg.result);
		iState = arg.iState;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(iState));
		enc.finishedBy(seq_nr);
	}

	/**
	 * result is decoded in place before the state integer, matching serialize. If the decoder
	 * returns null for the state, iState keeps its prior value, which is -1 on a fresh object.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		java.math.BigInteger stateValue = dec.deserializeInteger();
		if (null != stateValue)
			iState = stateValue.intValue();
		dec.finishedBy(seq_nr);
	}

	/**
	 * result is printed first with a trailing comma. iState is the last member, so it ends with a
	 * bare newline before the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iState = ");
		os.print(iState);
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
