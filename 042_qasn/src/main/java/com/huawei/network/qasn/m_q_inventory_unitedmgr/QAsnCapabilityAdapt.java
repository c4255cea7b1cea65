/*
 * Pairs a QAsnUniResID with a support integer and moves them as one encoded sequence. serialize
 * and deserialize process uniResID first and support second, and that order must match on both
 * sides. print writes a nested text form that toString returns.
 */
package com.huawei.network.qasn.m_q_inventory_unitedmgr;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCapabilityAdapt implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnCapabilityAdapt()
	{
		super();
	}
	
	/**
	 * 拷贝构造函数
	 */
	public QAsnCapabilityAdapt(QAsnCapabilityAdapt arg)
	{
		// uniResID is copied through its own copy constructor, while support points to the same
		// BigInteger, which is immutable.
		this.uniResID = new QAsnUniResID(arg.uniResID);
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

		this.uniResID.serialize(enc);
		// support is handed to the encoder as it stands, so it needs a value before serialize is
		// called.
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

		this.uniResID.deserialize(dec);
		// support takes whatever deserializeInteger returns, with no null check.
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
		os.print("uniResID = ");
		this.uniResID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("support = ");
		// support must be non-null here, because toString is called on it directly.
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



    public QAsnUniResID uniResID = new QAsnUniResID();
    /**
     * Has no default and starts null, so it must be set or decoded before print.
     */
    public BigInteger support;

}
