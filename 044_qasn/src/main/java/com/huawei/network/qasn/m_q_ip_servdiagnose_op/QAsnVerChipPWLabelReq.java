/*
 * Encodes a request of userID and a QAsnUniResIDList lstPwKey as one sequence, with the int first
 * and the list second, and decodes them in the same order. print writes an indented block with the
 * list nested at indent+2, and toString returns that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerChipPWLabelReq implements FStruct {
	public QAsnVerChipPWLabelReq()
	{
		userID = -1;
		// lstPwKey is created here because deserialize fills it in place rather than assigning a
		// new list.
		lstPwKey = new QAsnUniResIDList();
	}

	public QAsnVerChipPWLabelReq (QAsnVerChipPWLabelReq arg)
	{
		// The list is copied through its own copy constructor, so the two requests do not share
		// one list object.
		userID = arg.userID;
		lstPwKey = new QAsnUniResIDList(arg.lstPwKey);
	}

	/** int */
	public int userID;

	/** com.huawei.network.qasn.m_q_common.QAsnUniResIDList */
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstPwKey;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));

		lstPwKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// A null integer from the decoder leaves userID at its prior value, which is -1 on a fresh
		// object.
		if(null != bi)
		        userID = bi.intValue();

		lstPwKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		int i; os.println("{ -- SEQUENCE --");
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("lstPwKey = ");
		lstPwKey.print(os, indent+2);
		os.println();
		for (i = 0; i < indent; i++) os.print(' ');
		os.print('}');
	}


	/**
	 * print(os) starts at indent 0, so field names are indented by two spaces and the closing
	 * brace sits at column zero.
	 */
	public void print(PrintStream os) { print(os,0); }

	public String toString() {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    print(ps);
	    ps.close();
	    return(baos.toString());
	}

}
