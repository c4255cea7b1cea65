/*
 * Holds a create-address-data request made of a user ID, an operation type and a design-data list.
 * serialize writes them as one encoded sequence and deserialize reads them back, both in the order
 * iUserID, operType, lstIpData. That order must stay identical in the two methods or decoding
 * misaligns. print renders the same fields as indented text, and toString captures that text as a
 * string.
 */
package com.huawei.network.qasn.qasnipgcliop;

import com.huawei.network.qasn.qasnipgclimodel.QAsnNBIIPDesignDataList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建地址数据，入参
 */
public class QAsnNBICreateIPDataReq implements FStruct 
{
	/**
	 * 用户标识
	 */
	public int iUserID= -1;
	
	/**
	 * 操作类型
	 */
	public BigInteger operType;
	
	/**
	 * 下发的数据
	 */
	public QAsnNBIIPDesignDataList lstIpData= new QAsnNBIIPDesignDataList();
	
	/**
	 * default constructor
	 */
	public QAsnNBICreateIPDataReq()
	{
	}
	/**
	 * copy constructor
	 */
	public QAsnNBICreateIPDataReq(QAsnNBICreateIPDataReq arg)
	{
		/**
		 * 用户标识
		 */
		this.iUserID= arg.iUserID;

		/**
		 * 操作类型
		 */
		this.operType= arg.operType;

		/**
		 * 下发的数据
		 */
		this.lstIpData= new QAsnNBIIPDesignDataList(arg.lstIpData);

	}
	// Implementation of FStruct ////////////////////////////////////////
	/**
	 * Serializes the object to the supplied encoder
	 */
	public void serialize(Encoder enc) throws FStruException 
	{
		// The number returned here is passed to finishedBy after the last field, pairing the
		// sequence's open and close.
		int seq_nr= enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf( iUserID));
		enc.serializeInteger( operType);
		lstIpData.serialize(enc);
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
			// A null decode leaves iUserID at its prior value, which is -1 on a fresh object.
			// intValue keeps only the low 32 bits, so 4294967301 (2^32+5) decodes as 5.
			iUserID =  bi.intValue(); 
		}
		// operType takes the decoded value as is, with no null check.
		operType = dec.deserializeInteger(); 
		lstIpData.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/**
	 * 打印输出
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{
			// Fields are indented indent+2 spaces, so at indent 0 they start at column 2 and the
			// closing brace sits at column 0.
			for(int ii=0; ii< indent + 2; ii++)os.print(' ');
			os.print("iUserID = ");
			os.print( iUserID);
			os.println(',');
		}
		{
			for(int ii=0; ii< indent + 2; ii++)os.print(' ');
			os.print("operType = ");
			os.print( operType);
			os.println(',');
		}
		{
			for(int ii=0; ii< indent + 2; ii++)os.print(' ');
			os.print("lstIpData = ");
			lstIpData.print(os,indent + 2);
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
