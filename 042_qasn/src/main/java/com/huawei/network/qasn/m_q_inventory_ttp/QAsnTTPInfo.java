/*
 * Holds a ttpIndex and an optional attribList and moves them as one encoded sequence through an
 * Encoder or Decoder. serialize and deserialize handle the two members in the same order inside
 * one sequence. The optional list is written and read under the same implicit tag, which keeps the
 * two sides paired. print renders a nested text form, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPInfo implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnTTPInfo()
	{
		super();
	}
	
	/**
	 * 拷贝构造函数
	 */
	public QAsnTTPInfo(QAsnTTPInfo arg)
	{
		// Deep-copies the index and, when present, the list through their own copy constructors; a
		// null attribList in arg stays null here, and a null arg throws NullPointerException.
		this.ttpIndex = new QAsnTTPIndex(arg.ttpIndex);
		if (arg.attribList!=null)
		{
			this.attribList = new QAsnTTPAttrValueList(arg.attribList);
		}
	}


	/**
	 * 序列化
	 *
	 * @param enc Encoder对象
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		this.ttpIndex.serialize(enc);
		if (this.attribList != null) {
			// The implicit tag built from (2, 0) replaces the list's own tag; deserialize checks
			// and sets this same tag, so changing it on one side alone breaks decoding.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.attribList.serialize(enc);
		}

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

		this.ttpIndex.deserialize(dec);
		// The list is read only when isNextOptional returns false for that tag; otherwise
		// attribList keeps its current value, which is null on a new instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.attribList = new QAsnTTPAttrValueList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.attribList.deserialize(dec);
		}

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
		os.print("ttpIndex = ");
		this.ttpIndex.print(os, indent + 2);
		os.println(',');
		// An absent list gets no line of its own in the text.
		if (this.attribList != null) {
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("attribList = ");
			this.attribList.print(os, indent + 2);
			os.println();
		}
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
		// Prints into a memory buffer; closing the PrintStream flushes it before the bytes are
		// turned back into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}



/*
 * ASN定义成员
 */



    public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
    /**
     * Null marks the optional element as absent; serialize, deserialize and print all test for it.
     */
    public QAsnTTPAttrValueList attribList = null;

}
