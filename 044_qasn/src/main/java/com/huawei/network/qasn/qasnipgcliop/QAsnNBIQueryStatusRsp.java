/*
 * Represents the query-results response, a user ID and a list of deployed results. The fields are
 * encoded as one sequence in the order iUserID, lstResult, and decoded in that same order. The
 * print methods render them as indented text, and toString turns that text into a string.
 */
package com.huawei.network.qasn.qasnipgcliop;

import com.huawei.network.qasn.qasnipgclimodel.QAsnNBIDeployedResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询脚本下发的结果，出参
 */
public class QAsnNBIQueryStatusRsp implements FStruct 
{
	/**
	 * 用户标识
	 */
	public int iUserID= -1;

	/**
	 * 查询结果
	 */
	public QAsnNBIDeployedResultList lstResult = new QAsnNBIDeployedResultList();
	
	/**
	 * default constructor
	 */
	public QAsnNBIQueryStatusRsp()
	{
	}
	/**
	 * copy constructor
	 */
	public QAsnNBIQueryStatusRsp(QAsnNBIQueryStatusRsp arg)
	{
		/**
		 * 用户标识
		 */
		this.iUserID= arg.iUserID;

		/**
		 * 查询结果
		 */
		this.lstResult= new QAsnNBIDeployedResultList(arg.lstResult);

	}
	// Implementation of FStruct ////////////////////////////////////////
	/**
	 * Serializes the object to the supplied encoder
	 */
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr= enc.serializeSequence();
		// The int is wrapped as a BigInteger because serializeInteger is called with that type.
		enc.serializeInteger(BigInteger.valueOf( iUserID));
		lstResult.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * Deserializes the object from the supplied decoder
	 */
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr= dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger(); 
		if (null != bi){
			iUserID =  bi.intValue(); 
		}
		// The list decodes into the lstResult instance already held. If that public field was set
		// to null, the call throws NullPointerException.
		lstResult.deserialize(dec);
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
			os.print("lstResult = ");
			// Nested content is indented two more spaces than this level. At indent 4, the field
			// names start at column 6 and lstResult prints with indent 6.
			lstResult.print(os,indent + 2);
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
		return baos.toString();
	}
}
