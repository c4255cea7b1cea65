/*
 * Encodes a request made of userID, iNeID and a QAsnAtmCCActivationAttList as one sequence, with
 * the two integers first and the list last. deserialize reads the same three items in the same
 * order, setting the ints from the decoder and filling the existing list in place. print lists the
 * three fields separated by commas and nests the list at indent+2, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnAtmCCActivationAttList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetAtmCCActivationAttReq implements FStruct {
	public QAsnSetAtmCCActivationAttReq()
	{
		// Both ints start at -1, and a missing integer on decode leaves that value in place.
		userID = -1;
		iNeID = -1;
		oAtmCCActivationAttList = new QAsnAtmCCActivationAttList();
	}

	/**
	 * Copies both ints and builds a new list from arg's list through the list's copy constructor,
	 * so arg's list must be non-null.
	 */
	public QAsnSetAtmCCActivationAttReq (QAsnSetAtmCCActivationAttReq arg)
	{
		userID = arg.userID;
		iNeID = arg.iNeID;
		oAtmCCActivationAttList = new QAsnAtmCCActivationAttList(arg.oAtmCCActivationAttList);
	}

	/** int */
	public int userID;

	/** int */
	public int iNeID;

	/** com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnAtmCCActivationAttList */
	public com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnAtmCCActivationAttList oAtmCCActivationAttList;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));

		enc.serializeInteger(BigInteger.valueOf(iNeID));

		// The list follows the two integers, and deserialize relies on that position.
		oAtmCCActivationAttList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		        userID = bi.intValue();

		// bi is reused for the second integer, and a null result leaves iNeID unchanged without
		// affecting userID.
		bi = dec.deserializeInteger();
		if(null != bi)
		        iNeID = bi.intValue();

		// The list is decoded into the object built by the constructor, so it must be non-null at
		// this point.
		oAtmCCActivationAttList.deserialize(dec);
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
		os.print("oAtmCCActivationAttList = ");
		oAtmCCActivationAttList.print(os, indent+2);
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
