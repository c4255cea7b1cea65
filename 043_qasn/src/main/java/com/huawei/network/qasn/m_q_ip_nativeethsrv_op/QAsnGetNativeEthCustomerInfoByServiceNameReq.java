/*
 * Holds a user ID, a list of service names and an integer service type, and encodes them as one
 * sequence in that order; deserialize reads them back in the same order. None of the fields is
 * optional, so all three are always written. Both integers start at -1 and stay -1 when decoding
 * returns no value, and print shows every field indented under the sequence header.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.math.BigInteger;

public class QAsnGetNativeEthCustomerInfoByServiceNameReq implements net.quarania.fstru.FStruct
{
	public int userID = -1; 
	public QAsnStrList serviceNameList = new QAsnStrList(); 
	public int serviceType = -1; 

	public QAsnGetNativeEthCustomerInfoByServiceNameReq()
	{
	}
	
	/**
	 * The integers are copied by value and the name list through its own copy constructor; a null
	 * arg throws NullPointerException.
	 */
	public QAsnGetNativeEthCustomerInfoByServiceNameReq(QAsnGetNativeEthCustomerInfoByServiceNameReq arg)
	{
		this.userID = arg.userID;
		serviceNameList = new QAsnStrList(arg.serviceNameList);
		this.serviceType = arg.serviceType;
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger (BigInteger.valueOf(userID));

		serviceNameList.serialize(enc);

		// serviceType comes after the list, so the decoder has to finish reading the whole list
		// before it can reach this integer.
		enc.serializeInteger (BigInteger.valueOf(serviceType));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger ();
		if(null != bi) userID = bi.intValue();

		serviceNameList.deserialize(dec);

		bi = dec.deserializeInteger ();
		// A null result keeps serviceType at its current value; a value outside the int range
		// keeps only its low 32 bits.
		if(null != bi) serviceType = bi.intValue();

		dec.finishedBy(seq_nr);
	}

	/**
	 * serviceType is the last field, so it ends with a plain newline, while the lines before it
	 * end with commas.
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
		os.print("serviceNameList = ");
		serviceNameList.print(os,indent+2);
		os.println(',');

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("serviceType = ");
		os.print(serviceType);
		os.println();

		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Routes print through an in-memory stream and closes it to flush before converting the bytes
	 * with the platform default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
} // end of QAsnGetNativeEthCustomerInfoByServiceNameReq
