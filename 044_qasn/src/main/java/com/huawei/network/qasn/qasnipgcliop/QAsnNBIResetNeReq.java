/*
 * Holds a reset request for provisioning data: a user ID, a network-element address record and a
 * user-information record. serialize writes the three in the order iUserID, neipInfo, userInfo
 * inside one sequence, and deserialize must read them in the same order. Each nested record
 * decodes itself into the instance already held. print shows the fields as indented text, and
 * toString returns that text.
 */
package com.huawei.network.qasn.qasnipgcliop;

import com.huawei.network.qasn.qasnipgclimodel.QAsnNBINeIPInfo;
import com.huawei.network.qasn.qasnipgclimodel.QAsnNBIUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 重置开通数据，入参
 */
public class QAsnNBIResetNeReq implements FStruct 
{
	/**
	 * 用户标识
	 */
	public int iUserID= -1;
	
	/**
	 * 网元标识信息
	 */
	public QAsnNBINeIPInfo neipInfo= new QAsnNBINeIPInfo();
	
	/**
	 * 用户标识信息
	 */
	public QAsnNBIUserInfo userInfo= new QAsnNBIUserInfo();
	
	/**
	 * default constructor
	 */
	public QAsnNBIResetNeReq()
	{
	}
	/**
	 * copy constructor
	 */
	public QAsnNBIResetNeReq(QAsnNBIResetNeReq arg)
	{
		/**
		 * 用户标识
		 */
		this.iUserID= arg.iUserID;

		/**
		 * 网元标识信息
		 */
		this.neipInfo= new QAsnNBINeIPInfo(arg.neipInfo);

		/**
		 * 用户标识信息
		 */
		this.userInfo= new QAsnNBIUserInfo(arg.userInfo);

	}
	// Implementation of FStruct ////////////////////////////////////////
	/**
	 * Serializes the object to the supplied encoder
	 */
	public void serialize(Encoder enc) throws FStruException 
	{
		// Field order here is the wire order, so swapping neipInfo and userInfo would make
		// deserialize below read each record from the other's data.
		int seq_nr= enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf( iUserID));
		neipInfo.serialize(enc);
		userInfo.serialize(enc);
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
		neipInfo.deserialize(dec);
		// This is read after neipInfo to match the order in which serialize wrote them.
		userInfo.deserialize(dec);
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
			os.print("neipInfo = ");
			neipInfo.print(os,indent + 2);
			// Unlike the last field, neipInfo is followed by a comma and a newline because
			// userInfo comes after it. userInfo's line is ended by the println below instead.
			os.println(',');
		}
		{
			for(int ii=0; ii< indent + 2; ii++)os.print(' ');
			os.print("userInfo = ");
			userInfo.print(os,indent + 2);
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
		// Starting at indent 0 places the fields at column 2 and the closing brace at column 0.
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
