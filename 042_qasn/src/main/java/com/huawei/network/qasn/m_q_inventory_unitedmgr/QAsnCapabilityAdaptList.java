/*
 * Keeps QAsnCapabilityAdapt entries in a raw Vector and encodes them as one sequence-of. serialize
 * writes each element in list order between serializeSequenceOf and finishedBy. deserialize
 * creates and decodes one element at a time until the decoder reports the end, and appends each.
 * print nests each element's text two spaces deeper than the list, and toString captures the
 * result.
 */
package com.huawei.network.qasn.m_q_inventory_unitedmgr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCapabilityAdaptList extends Vector implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnCapabilityAdaptList()
	{
		super();
	}
	/**
	 * 拷贝构造函数（元素为共享引用）
	 */
	@SuppressWarnings("unchecked")
	public QAsnCapabilityAdaptList(QAsnCapabilityAdaptList arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			// Only references are added, so both lists share the same entries; an element of
			// another type throws ClassCastException.
			this.addElement((QAsnCapabilityAdapt)e.nextElement());
		}
	}


	/**
	 * 序列化
	 *
	 * @param enc Encoder对象
	 */
	@SuppressWarnings("unchecked")
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		// Iteration order is the Vector index order, which is also the order deserialize rebuilds.
		Enumeration e = this.elements();
		while(e.hasMoreElements())
		{
			((QAsnCapabilityAdapt)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}



	/**
	 * 反序列化
	 *
	 * @param dec Decoder对象
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// An empty sequence-of ends the loop at once; decoded elements follow any entries already
		// present, since the Vector is not cleared.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnCapabilityAdapt tmp = new QAsnCapabilityAdapt();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}



	/**
	 * 打印内容
	 *
	 * @param os 输出流
	 * @param indent 缩进
	 */
	@SuppressWarnings("unchecked")
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e = this.elements(); e.hasMoreElements();)
		{
			// Separators go between elements only, and after the last element a newline is printed
			// before the closing brace.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsnCapabilityAdapt)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		// With no elements, the output is the header line followed directly by the indented "}".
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
		// Buffers the printed text in memory; close flushes the PrintStream before the bytes are
		// decoded with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}


}
