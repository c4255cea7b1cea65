/*
 * Holds one interface entry made of a device identifier, an interface name as raw bytes, and an
 * old and a new MPLS EXP value, and turns it into and out of an encoded SEQUENCE through the fstru
 * Encoder and Decoder. serialize and deserialize walk the four fields in the same fixed order, so
 * a change to one must be made in the other. print renders indented text, and toString captures
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosIFMplsInfo implements FStruct
{
	public BigInteger iDevID;
	public byte[] strIFName;
	public BigInteger iMplsExpOldValue;
	public BigInteger iMplsExpNewValue;
	public AsnEmlQosIFMplsInfo()
	{
	}
	/**
	 * The name bytes go into a new array, so the copy and arg do not share it; the BigIntegers are
	 * shared, which is harmless because BigInteger is immutable. arg.strIFName must be non-null.
	 */
	public AsnEmlQosIFMplsInfo(AsnEmlQosIFMplsInfo arg)
	{
		this.iDevID=arg.iDevID;
		this.strIFName=new byte[arg.strIFName.length];
		System.arraycopy(arg.strIFName,0,strIFName,0,arg.strIFName.length);
		this.iMplsExpOldValue=arg.iMplsExpOldValue;
		this.iMplsExpNewValue=arg.iMplsExpNewValue;
	}
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here marks the opened SEQUENCE and is given back to finishedBy to
		// close it.
		int seq_nr=enc.serializeSequence();
		enc.serializeInteger(this.iDevID);
		enc.serializeOctetString(this.strIFName);
		enc.serializeInteger(this.iMplsExpOldValue);
		enc.serializeInteger(this.iMplsExpNewValue);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr=dec.deserializeSequence();
		this.iDevID=dec.deserializeInteger();
		this.strIFName=dec.deserializeOctetString();
		this.iMplsExpOldValue=dec.deserializeInteger();
		this.iMplsExpNewValue=dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}
	/**
	 * Every field must be non-null, since each is dereferenced. With indent 0 and iDevID 7 the
	 * output starts "{ -- SEQUENCE --" then "  iDevID = 7,", and ends with "}" and no newline, so
	 * the list printer can put a comma right after it.
	 */
	public void print(PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(this.iDevID.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("strIFName = ");
		os.print(FStruFormat.convertToString(this.strIFName));
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("iMplsExpOldValue = ");
		os.print(this.iMplsExpOldValue.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;ii++)
		{
			os.print(' ');
		}
		os.print("iMplsExpNewValue = ");
		os.print(this.iMplsExpNewValue.toString());
		os.println();
		for(int ii=0;ii<indent;ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os)
	{
		this.print(os,0);
	}
	/**
	 * The text comes from print at indent 0 and is read back with the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
