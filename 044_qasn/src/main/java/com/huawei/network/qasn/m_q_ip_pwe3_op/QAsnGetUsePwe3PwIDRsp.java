/*
 * Holds a response made of a PW identifier as raw bytes and a nested return result, encoded as a
 * sequence with the bytes first. deserialize reads the same order into this object. print formats
 * the bytes through the formatting helper and nests the result block, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetUsePwe3PwIDRsp implements FStruct
{

	/** PW ID */
	public byte[] strPwID;
	
	/** 返回码 */
	public QAsnSingleReturn result = new QAsnSingleReturn();
	
	public QAsnGetUsePwe3PwIDRsp()
	{
	}

	public QAsnGetUsePwe3PwIDRsp(QAsnGetUsePwe3PwIDRsp arg)
	{
		// Copies the bytes into a new array, so the copy does not share the source array; the
		// source must hold a non-null strPwID.
		strPwID=new byte[arg.strPwID.length];
		System.arraycopy(arg.strPwID,0,strPwID,0,arg.strPwID.length);
		// The nested result is rebuilt from the source's result rather than shared.
		result = new QAsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Bytes go first, ahead of the result, matching the order deserialize reads.
		enc.serializeOctetString(this.strPwID);
		this.result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Replaces the array reference with the decoded one.
		this.strPwID = dec.deserializeOctetString();
		this.result.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
    	os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("strPwID = ");
		os.print(FStruFormat.convertToString(this.strPwID));
		os.println(',');
		
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		this.result.print(os,indent+2);
		
		os.println();
		
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	

	public void print(PrintStream os)
	{
	  print(os,0);
	}

	public String toString()
	{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream           ps   = new PrintStream(baos);

    this.print(ps);
    ps.close();

    return baos.toString();
	}

}
