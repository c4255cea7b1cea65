/*
 * Encodes a request of userID, iNeID and a QAsnAtmSegEndAttList as one sequence, with the two ints
 * first and the list last. deserialize follows the same order, taking the ints from the decoder
 * and filling the list object it already holds. print writes each field on its own line at
 * indent+2 and closes with a brace at indent, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnAtmSegEndAttList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetAtmSvcSegEndAttReq implements FStruct {
	public QAsnSetAtmSvcSegEndAttReq()
	{
		userID = -1;
		iNeID = -1;
		// The list is created up front because serialize, deserialize and print all call into it
		// without a null check.
		oAtmSegEndAttList = new QAsnAtmSegEndAttList();
	}

	/**
	 * Copies both ints and gives the new object its own list built from arg's list, which must be
	 * non-null.
	 */
	public QAsnSetAtmSvcSegEndAttReq (QAsnSetAtmSvcSegEndAttReq arg)
	{
		userID = arg.userID;
		iNeID = arg.iNeID;
		oAtmSegEndAttList = new QAsnAtmSegEndAttList(arg.oAtmSegEndAttList);
	}

	/** int */
	public int userID;

	/** int */
	public int iNeID;

	/** com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnAtmSegEndAttList */
	public com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnAtmSegEndAttList oAtmSegEndAttList;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));

		enc.serializeInteger(BigInteger.valueOf(iNeID));

		oAtmSegEndAttList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		        userID = bi.intValue();

		// A null second integer leaves iNeID at -1 on a fresh object, while userID keeps whatever
		// the first read set.
		bi = dec.deserializeInteger();
		if(null != bi)
		        iNeID = bi.intValue();

		oAtmSegEndAttList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		int i; os.println("{ -- SEQUENCE --");
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("iNeID = ");
		os.print(iNeID);
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("oAtmSegEndAttList = ");
		// The list prints its own block with indent+2 as its base, and a newline follows it before
		// the closing brace.
		oAtmSegEndAttList.print(os, indent+2);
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
