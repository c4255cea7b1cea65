/*
 * A raw Vector of QAsnPathInfo elements carried as a SEQUENCE OF. serialize encodes the elements
 * in Vector order between serializeSequenceOf and finishedBy. deserialize decodes and appends
 * QAsnPathInfo objects until finishedBy returns true, and print writes them comma-separated inside
 * braces. An element of any other type raises a ClassCastException in the copy constructor,
 * serialize and print.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Des:   路径信息List<br>
 */
public class QAsnPathInfoList
	extends Vector
	implements FStruct
{

	/**
	  * 缺省的构造函数
	  */
	public QAsnPathInfoList()
	{}

	/**
	  * 拷贝构造函数, 元素为浅拷贝
	  * @param arg 参数的实例
	  */
	public QAsnPathInfoList( QAsnPathInfoList arg)
	{
		// Copies references only, so both lists hold the same QAsnPathInfo objects.
		Enumeration e = arg.elements();
		while( e.hasMoreElements())
		{
			this.addElement((QAsnPathInfo)e.nextElement());
		}
	}

	/**
	  * Des:序列化函数
	  * @param enc 编码器
	  * @throws FStruException 异常
	  */
	public void serialize( Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = this.elements();
		while( e.hasMoreElements())
		{
			QAsnPathInfo elem = (QAsnPathInfo)e.nextElement();
			elem.serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * De:反序列化方法
	 * @param dec 解码器
	 * @throws FStruException 异常
	 */
	public void deserialize( Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends to the existing contents rather than clearing the list first. No separate
		// finishedBy call follows the loop.
		while( !dec.finishedBy(seq_of_nr))
		{
			QAsnPathInfo tmp = new QAsnPathInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Des: 打印方法
	 * @param os 输出流
	 * @param indent 缩进量
	 */
	public void print( PrintStream os, int indent)
	{
		// The first element prints without a separator, each later one is preceded by ",\n", and a
		// newline follows only the last. An empty list prints the header line, indent spaces and
		// "}".
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while( e.hasMoreElements())
		{
			if( !nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for( int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((QAsnPathInfo)e.nextElement()).print(os, indent + 2);
			if( !e.hasMoreElements())
				os.println();
		}
		for( int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	  * 打印
	  * @param os 输出流
	  */
	public void print( PrintStream os)
	{
		this.print(os, 0);
	}

	/**
	  * Des: 将此类型以字串型式返回
	  * @return 字串形式
	  */
	@Override
	public String toString()
	{
		// The captured bytes are converted with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();
		return baos.toString();
	}


}
