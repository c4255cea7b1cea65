/*
 * Wraps a query for script-deployment results: a user ID and a list of network-element address
 * entries used as query conditions. serialize and deserialize handle the pair as one sequence in
 * the order iUserID, lstNeIPInfo, and the list handles its own encoding inside it. print and
 * toString produce an indented text form of both fields.
 */
package com.huawei.network.qasn.qasnipgcliop;

import com.huawei.network.qasn.qasnipgclimodel.QAsnNBINeIPInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询脚本下发的结果，入参
 */
public class QAsnNBIQueryStatusReq implements FStruct 
{
	/**
	 * 用户标识
	 */
	public int iUserID= -1;
	
	/**
	 * 查询条件
	 */
	public QAsnNBINeIPInfoList lstNeIPInfo= new QAsnNBINeIPInfoList();
	
	/**
	 * default constructor
	 */
	public QAsnNBIQueryStatusReq()
	{
	}
	/**
	 * copy constructor
	 */
	public QAsnNBIQueryStatusReq(QAsnNBIQueryStatusReq arg)
	{
		/**
		 * 用户标识
		 */
		this.iUserID= arg.iUserID;

		/**
		 * 查询条件
		 */
		this.lstNeIPInfo= new QAsnNBINeIPInfoList(arg.lstNeIPInfo);

	}
	// Implementation of FStruct ////////////////////////////////////////
	/**
	 * Serializes the object to the supplied encoder
	 */
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr= enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf( iUserID));
		lstNeIPInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * Deserializes the object from the supplied decoder
	 */
	public void deserialize(Decoder dec) throws FStruException 
	{
		// The number from deserializeSequence is kept until finishedBy, after both fields are
		// read, to close this sequence.
		int seq_nr= dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger(); 
		if (null != bi){
			iUserID =  bi.intValue(); 
		}
		// The list decodes into the lstNeIPInfo object already held. If that public field was set
		// to null, this call throws NullPointerException.
		lstNeIPInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/**
	 * 打印输出
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			for(int ii=0; ii< indent + 2; ii++)os.print(' ');
			os.print("iUserID = ");
			os.print( iUserID);
			os.println(',');
		}
		{
			for(int ii=0; ii< indent + 2; ii++)os.print(' ');
			os.print("lstNeIPInfo = ");
			lstNeIPInfo.print(os,indent + 2);
		}
		os.println();
		for(int ii=0; ii< indent; ii++)os.print(' ');
		os.print('}');
	}
	
	/**
	 * 打印输出
	 */
	public void print(PrintStream os) 
	{
		print(os,0);
	}
	
	/**
	 * 字符串输出
	 */
	public String toString() 
	{
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		PrintStream ps= new PrintStream(baos);
		print(ps);
		ps.close();
		// print writes no final newline, so the string ends with the closing brace.
		return baos.toString();
	}
}
