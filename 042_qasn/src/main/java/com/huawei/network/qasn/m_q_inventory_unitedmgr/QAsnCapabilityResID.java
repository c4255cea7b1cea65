/*
 * Carries an integer neID and a QAsnUniResIDList as one encoded sequence. serialize writes neID
 * before the list, and deserialize reads them in that same order. A null integer from the decoder
 * leaves neID at its current value, so a fresh object keeps -1. print and toString give the nested
 * text view.
 */
package com.huawei.network.qasn.m_q_inventory_unitedmgr;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCapabilityResID implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnCapabilityResID()
	{
		super();
	}
	
	/**
	 * 拷贝构造函数
	 */
	public QAsnCapabilityResID(QAsnCapabilityResID arg)
	{
		// neID is copied by value, and uniResIDList gets a new list built through its own copy
		// constructor.
		this.neID = arg.neID;
		this.uniResIDList = new QAsnUniResIDList(arg.uniResIDList);
	}


	/**
	 * 序列化
	 *
	 * @param enc Encoder对象
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// neID is widened to BigInteger for encoding, so the default -1 is sent as -1.
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		this.uniResIDList.serialize(enc);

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
		// A null result leaves neID unchanged. Wider values are cut to their low 32 bits by
		// intValue; for example 4294967301 (2^32 + 5) becomes 5.
		if(null != bi)
		{
			this.neID = bi.intValue();
		}
		this.uniResIDList.deserialize(dec);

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
		// Every field line is indented two spaces past the caller's indent, and the nested list is
		// printed at that deeper level too.
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("uniResIDList = ");
		this.uniResIDList.print(os, indent + 2);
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
     * Created with the object, so serialize, deserialize and print can use it without a null
     * check.
     */
    public QAsnUniResIDList uniResIDList = new QAsnUniResIDList();
}
