/*
 * Carries one NE's result, made of an ID, a support flag and an error code, all as BigInteger, and
 * encodes or decodes it as a three-integer SEQUENCE. serialize and deserialize use the same field
 * order. print and toString show the three values as an indented block.
 */
package com.huawei.network.qasn.asntimelocalizationinfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**@brief 网元处理结果
*    AsnTLNeResult ::= SEQUENCE
*    {
*        neID			INTEGER,              --网元ID 
*        supportFlag	INTEGER,              --1： 支持/或设置成功 ， 0： 不支持/或设置失败
*        errorCode		INTEGER               --错误码 ErrorCode errorCode
*    }
*/
public class AsnTLNeResult implements FStruct
{
	/** 网元ID */
	public BigInteger neID;
	/** 支持标志	1：支持和设置成功，0：不支持或设置失败*/
	public BigInteger supportFlag;
	/** 结果ID*/
	public BigInteger errorCode;

	/**
	 * 构造函数
	 */
	public AsnTLNeResult() 
	{
		// Empty
	}

    /**
     * 构造函数
     */
    public AsnTLNeResult(AsnTLNeResult arg) 
    {
    	// The three BigInteger references are shared with arg, which needs no deep copy because
    	// BigInteger is immutable.
    	neID = arg.neID;
    	supportFlag = arg.supportFlag;
    	errorCode = arg.errorCode;
    }    

	public void serialize(Encoder enc) throws FStruException
	{
		// The order neID, supportFlag, errorCode must match the order deserialize reads in.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(neID);
		enc.serializeInteger(supportFlag);
		enc.serializeInteger(errorCode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		// Each field is replaced by whatever the decoder returns, with no null guard.
		neID = dec.deserializeInteger();
		supportFlag = dec.deserializeInteger();
		errorCode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}	

	/**
	 * 打印输出
	 */
	public void print(PrintStream os, int indent) 
	{
		// All three fields are dereferenced with toString, so each must be non-null before
		// printing; only errorCode, the last, ends without a comma.
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
      	for(int ii = 0; ii < indent + 2; ii++) {
      		os.print(' ');
      	}
		os.print("supportFlag = ");
		os.print(supportFlag.toString());
		os.println(',');
      	for(int ii = 0; ii < indent + 2; ii++) {
      		os.print(' ');
      	}
		os.print("errorCode = ");
		os.print(errorCode.toString());
		os.println();
		for(int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * 打印
	 */
	public void print(PrintStream os) 
	{
		print(os, 0);
	}
    
	/**
	 * 返回打印字符串
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
