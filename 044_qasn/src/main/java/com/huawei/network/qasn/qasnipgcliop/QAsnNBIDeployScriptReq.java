/*
 * Describes a deploy-script request as a user ID plus a list of script data. serialize encodes
 * iUserID and then the list within one sequence, and deserialize must read them in the same order.
 * The list decodes itself into the existing lstDeployScript instance rather than a new one. print
 * and toString give an indented text dump of both fields.
 */
package com.huawei.network.qasn.qasnipgcliop;

import com.huawei.network.qasn.qasnipgclimodel.QAsnNBIScriptDataList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 部署脚本，入参
 */
public class QAsnNBIDeployScriptReq implements FStruct 
{
	/**
	 * 用户标识
	 */
	public int iUserID= -1;
	
	/**
	 * 下发的数据
	 */
	public QAsnNBIScriptDataList lstDeployScript= new QAsnNBIScriptDataList();
	
	/**
	 * default constructor
	 */
	public QAsnNBIDeployScriptReq()
	{
	}
	/**
	 * copy constructor
	 */
	public QAsnNBIDeployScriptReq(QAsnNBIDeployScriptReq arg)
	{
		/**
		 * 用户标识
		 */
		this.iUserID= arg.iUserID;

		/**
		 * 下发的数据
		 */
		this.lstDeployScript= new QAsnNBIScriptDataList(arg.lstDeployScript);

	}
	// Implementation of FStruct ////////////////////////////////////////
	/**
	 * Serializes the object to the supplied encoder
	 */
	public void serialize(Encoder enc) throws FStruException 
	{
		// Opening the sequence first lets the nested list's own output sit inside it until
		// finishedBy closes it with this number.
		int seq_nr= enc.serializeSequence();
		// An unset user is sent as -1, the field's initial value, since nothing checks it before
		// this call.
		enc.serializeInteger(BigInteger.valueOf( iUserID));
		lstDeployScript.serialize(enc);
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
		lstDeployScript.deserialize(dec);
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
			os.print("lstDeployScript = ");
			lstDeployScript.print(os,indent + 2);
		}
		os.println();
		for(int ii=0; ii< indent; ii++)os.print(' ');
		// The closing brace is indented only indent spaces, one level shallower than the fields,
		// and no newline follows it.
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
