/*
 * Holds an optional byte flag, a required resource-ID list and an optional ID-and-name list, and
 * converts them to and from one encoded sequence through the Encoder and Decoder. serialize and
 * deserialize must visit the fields in the same order, and each optional field is marked by an
 * implicit tag built from (2, 0) or (2, 1). print and toString render the same fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;

import net.quarania.util.FStruFormat;

public class QAsnDeleteNativeEthSrvRpt implements net.quarania.fstru.FStruct
{
	public byte[] poTaskFlag = null; 
	public QAsnUniResIDList srvKeyList = new QAsnUniResIDList(); 
	public QAsnUniResIDAndNameList resIDAndNameList = null; 

	public QAsnDeleteNativeEthSrvRpt()
	{
	}
	
	/**
	 * Copies the flag into a new array, so a later change to one object's array does not show in
	 * the other; both lists are copied through their own copy constructors, and a null arg throws
	 * NullPointerException.
	 */
	public QAsnDeleteNativeEthSrvRpt(QAsnDeleteNativeEthSrvRpt arg)
	{
		if(null != arg.poTaskFlag)
		{
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		srvKeyList = new QAsnUniResIDList(arg.srvKeyList);
		if(null != arg.resIDAndNameList)
		{
			resIDAndNameList = new QAsnUniResIDAndNameList(arg.resIDAndNameList);
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		// A null flag writes nothing, so the implicit tag is set only when a value follows it.
		if(null != poTaskFlag)
		{
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 0));
			enc.serializeOctetString (poTaskFlag);
		}

		srvKeyList.serialize(enc);

		if(null != resIDAndNameList)
		{
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 1));
			resIDAndNameList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// The flag is read only when isNextOptional returns false for its tag; otherwise
		// poTaskFlag keeps its current value, which is null on a new object.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag (2, 0)))
		{
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		srvKeyList.deserialize(dec);

		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag (2, 1)))
		{
			// A new list is created before decoding because this field starts null, unlike
			// srvKeyList, which its field initializer allocates.
			resIDAndNameList = new QAsnUniResIDAndNameList();
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 1));
			resIDAndNameList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the opening line, then each present field indented by indent + 2 spaces, and closes
	 * with a brace at indent spaces and no newline so a caller can follow it; with indent 4,
	 * fields start after 6 spaces.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");

		if(null != poTaskFlag)
		{
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("srvKeyList = ");
		srvKeyList.print(os,indent+2);
		os.println(',');

		if(null != resIDAndNameList)
		{
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("resIDAndNameList = ");
			resIDAndNameList.print(os,indent+2);
			os.println();
		}

		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Captures print output in memory; closing the stream flushes it before the bytes become text
	 * in the platform default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
} // end of QAsnDeleteNativeEthSrvRpt
