/*
 * Holds a user ID and a required resource-ID list and converts them to and from one encoded
 * sequence, with the integer first and the list second in both serialize and deserialize. It has
 * no optional members, so every encoding carries both fields. print shows both fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

public class QAsnGetNativeELanSrvDetailReq implements net.quarania.fstru.FStruct
{
	public int userID = -1; 
	public QAsnUniResIDList srvKeyList = new QAsnUniResIDList(); 

	public QAsnGetNativeELanSrvDetailReq()
	{
	}
	
	/**
	 * Copies userID by value and the list through its copy constructor; a null arg throws
	 * NullPointerException.
	 */
	public QAsnGetNativeELanSrvDetailReq(QAsnGetNativeELanSrvDetailReq arg)
	{
		this.userID = arg.userID;
		srvKeyList = new QAsnUniResIDList(arg.srvKeyList);
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger (BigInteger.valueOf(userID));

		srvKeyList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger ();
		// A null integer leaves userID unchanged; otherwise intValue keeps the low 32 bits.
		if(null != bi) userID = bi.intValue();

		srvKeyList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * srvKeyList is printed at indent + 2, so with indent 0 its nested fields are placed relative
	 * to 2 spaces.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("srvKeyList = ");
		srvKeyList.print(os,indent+2);
		os.println();

		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
} // end of QAsnGetNativeELanSrvDetailReq
