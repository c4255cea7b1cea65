/*
 * Models a deploy-script response, a user ID and an execution result. The two fields are encoded
 * as one sequence in the order iUserID, oResult, and decoding reads that order back. print lays
 * them out as indented text, and toString returns that text as a string.
 */
package com.huawei.network.qasn.qasnipgcliop;

import com.huawei.network.qasn.qasnipgclimodel.QAsnNBIIPDataOperResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 部署脚本，出参
 */
public class QAsnNBIDeployScriptRsp implements FStruct 
{
	/**
	 * 用户标识
	 */
	public int iUserID= -1;
	
	/**
	 * 执行结果
	 */
	public QAsnNBIIPDataOperResult oResult= new QAsnNBIIPDataOperResult();
	
	/**
	 * default constructor
	 */
	public QAsnNBIDeployScriptRsp()
	{
	}
	/**
	 * copy constructor
	 */
	public QAsnNBIDeployScriptRsp(QAsnNBIDeployScriptRsp arg)
	{
		/**
		 * 用户标识
		 */
		this.iUserID= arg.iUserID;

		/**
		 * 执行结果
		 */
		this.oResult= new QAsnNBIIPDataOperResult(arg.oResult);

	}
	// Implementation of FStruct ////////////////////////////////////////
	/**
	 * Serializes the object to the supplied encoder
	 */
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr= enc.serializeSequence();
		// BigInteger.valueOf widens the int without loss, so -1 is encoded as -1.
		enc.serializeInteger(BigInteger.valueOf( iUserID));
		oResult.serialize(enc);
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
			// intValue truncates to the low 32 bits, so an encoded value above Integer.MAX_VALUE
			// arrives changed. For example, 2147483648 becomes -2147483648.
			iUserID =  bi.intValue(); 
		}
		oResult.deserialize(dec);
		// This is called after oResult, so the number from deserializeSequence closes the sequence
		// only once both fields are read.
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
			os.print("oResult = ");
			oResult.print(os,indent + 2);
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
