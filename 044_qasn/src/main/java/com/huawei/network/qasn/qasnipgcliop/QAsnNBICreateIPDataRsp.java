/*
 * Carries the create-address-data response, a user ID and an operation result object. serialize
 * writes iUserID then oResult inside one sequence, and deserialize reads them in that same order.
 * The result object encodes, decodes and prints itself at the point where this class hands it the
 * encoder, decoder or stream.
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
 * 创建地址数据，出参
 */
public class QAsnNBICreateIPDataRsp implements FStruct 
{
	/**
	 * 用户标识
	 */
	public int iUserID= -1;
	
	/**
	 * 下发的结果
	 */
	public QAsnNBIIPDataOperResult oResult= new QAsnNBIIPDataOperResult();
	
	/**
	 * default constructor
	 */
	public QAsnNBICreateIPDataRsp()
	{
	}
	/**
	 * copy constructor
	 */
	public QAsnNBICreateIPDataRsp(QAsnNBICreateIPDataRsp arg)
	{
		/**
		 * 用户标识
		 */
		this.iUserID= arg.iUserID;

		/**
		 * 下发的结果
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
		// Only a non-null decoded integer overwrites iUserID; otherwise the constructor default
		// -1, or any earlier value, stays.
		if (null != bi){
			iUserID =  bi.intValue(); 
		}
		oResult.deserialize(dec);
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
			// oResult prints one level deeper at indent+2. Being the last field, it gets no
			// trailing comma.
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
		// Closing the stream flushes it before baos is read. The result has no trailing newline
		// and uses the platform default charset.
		ps.close();
		return baos.toString();
	}
}
