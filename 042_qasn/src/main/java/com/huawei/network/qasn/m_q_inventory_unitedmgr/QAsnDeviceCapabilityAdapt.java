/*
 * Holds an integer neID and a support integer and moves them as one encoded sequence. serialize
 * writes neID then support, and deserialize reads them back in that same order. A null integer
 * from the decoder leaves neID unchanged, at -1 for a new object, while support takes whatever is
 * decoded. print and toString give the nested text view.
 */
package com.huawei.network.qasn.m_q_inventory_unitedmgr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeviceCapabilityAdapt implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnDeviceCapabilityAdapt()
	{
		super();
	}
	
	/**
	 * 拷贝构造函数
	 */
	public QAsnDeviceCapabilityAdapt(QAsnDeviceCapabilityAdapt arg)
	{
		// Both fields are copied as they stand; support points to the same immutable BigInteger.
		this.neID = arg.neID;
		this.support = arg.support;
	}


	/**
	 * 序列化
	 *
	 * @param enc Encoder对象
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// neID is converted with BigInteger.valueOf, so the default -1 is encoded as -1.
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeInteger(this.support);

		enc.finishedBy(seq_nr);
	}



	/**
	 * 反序列化
	 *
	 * @param dec Decoder对象
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		// A null result leaves neID as it was; intValue keeps only the low 32 bits, so 4294967301
		// (2^32 + 5) becomes 5.
		if(null != bi)
		{
			this.neID = bi.intValue();
		}
		// support takes the decoded value directly, with no null check.
		this.support = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}



	/**
	 * 打印内容
	 *
	 * @param os 输出流
	 * @param indent 缩进
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("support = ");
		// support must be set before printing, since toString is called on it directly.
		os.print(this.support.toString());
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}


	/**
	 * 打印内容
	 *
	 * @param os 输出流
	 */
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	/**
	 * 将对象转换为字符串
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}



/*
 * ASN定义成员
 */



    public int neID = -1;
    /**
     * Has no default and stays null until it is assigned or decoded.
     */
    public BigInteger support;

}
