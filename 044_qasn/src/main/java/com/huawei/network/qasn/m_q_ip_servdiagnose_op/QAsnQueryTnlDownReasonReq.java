/*
 * Holds a request made of an int userID and a QAsnUniResIDList tnlKeyList, and moves it to and
 * from an Encoder or Decoder as one sequence. serialize and deserialize handle the fields in the
 * same order, userID then tnlKeyList, so any change to one method must be made in the other too.
 * print renders an indented text block, and toString returns that block as a string.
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

public class QAsnQueryTnlDownReasonReq implements FStruct {
	public QAsnQueryTnlDownReasonReq()
	{
		// -1 marks userID as unset until a caller assigns it or deserialize reads a value.
		userID = -1;
		tnlKeyList = new QAsnUniResIDList();
	}

	/**
	 * Copies userID and builds a new list from arg.tnlKeyList through the list's own copy
	 * constructor, so arg and its list must be non-null.
	 */
	public QAsnQueryTnlDownReasonReq (QAsnQueryTnlDownReasonReq arg)
	{
		userID = arg.userID;
		tnlKeyList = new QAsnUniResIDList(arg.tnlKeyList);
	}

	/** int */
	public int userID;

	/** com.huawei.network.qasn.m_q_common.QAsnUniResIDList */
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList tnlKeyList;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));

		tnlKeyList.serialize(enc);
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

		// tnlKeyList is filled in place, so it must be non-null when deserialize runs.
		tnlKeyList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		int i; os.println("{ -- SEQUENCE --");
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("tnlKeyList = ");
		tnlKeyList.print(os, indent+2);
		os.println();
		for (i = 0; i < indent; i++) os.print(' ');
		os.print('}');
	}


	public void print(PrintStream os) { print(os,0); }

	public String toString() {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    print(ps);
	    ps.close();
	    return(baos.toString());
	}

}
