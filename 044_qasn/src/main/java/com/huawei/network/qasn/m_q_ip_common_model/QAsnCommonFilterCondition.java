/*
 * Holds one filter condition (a byte-string field, an integer match code and a list of values) and
 * turns it into an encoded sequence through Encoder, back through Decoder, or into an indented
 * text dump. serialize and deserialize visit the three members in the same order, so that order is
 * the encoded layout and both methods must change together.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 通用过滤条件
 */
public class QAsnCommonFilterCondition implements FStruct
{
	/* 字段 */
	public byte[] strField;

	/* 匹配方式 */
	public int iOper = -1;

	/* 值 */
	public QAsnUnionParaValueList plstValue;
	{
		// The value list is created at construction so deserialize and print can call into it on a
		// fresh object, while strField stays null until it is set or decoded.
		plstValue = new QAsnUnionParaValueList();
	}


	public QAsnCommonFilterCondition()
	{
	}


	/**
	 * Copies the byte array and builds a new value list from arg's, so arg.strField must be
	 * non-null or this throws NullPointerException.
	 */
	public QAsnCommonFilterCondition(QAsnCommonFilterCondition arg)
	{
		strField = new byte[arg.strField.length];
		System.arraycopy(arg.strField, 0, strField, 0, arg.strField.length);
		iOper = arg.iOper;
		plstValue = new QAsnUnionParaValueList(arg.plstValue);
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		// The number returned here is handed back to finishedBy after the last member, so every
		// member write must sit between the two calls.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strField);
		enc.serializeInteger(java.math.BigInteger.valueOf(iOper));
		plstValue.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		strField = dec.deserializeOctetString();
		java.math.BigInteger bi = dec.deserializeInteger();
		// A null integer from the decoder leaves iOper as it was, which is -1 on a new object;
		// intValue keeps only the low 32 bits of larger values.
		if (null != bi)
		{
			iOper = bi.intValue();
		}
		plstValue.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("strField = ");
		os.print(FStruFormat.convertToString(strField));
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iOper = ");
		os.print(iOper);
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("plstValue = ");
		plstValue.print(os,  indent+2);
		os.println();
		for (ii=0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	public void print(java.io.PrintStream os)
	{
		print(os,  0);
	}


	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
