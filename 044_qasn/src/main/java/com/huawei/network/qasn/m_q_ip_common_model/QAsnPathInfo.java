/*
 * Describes the NEs a PW passes through: the left and right ports, the middle NE with its left and
 * right ports, and an optional integer flag, encoded as a SEQUENCE. Every nested object exists
 * from field initialization and is serialized and deserialized in place, in the same fixed order
 * in both methods. Reordering one method therefore needs the same change in the other.
 * poIsCtrlLink is written only when non-null, under implicit tag buildTag(2, 0). print and
 * toString build an indented text form from the nested objects' print.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述: PW 经过的NE信息<br>
 */
public class QAsnPathInfo
	implements FStruct
{
	//结构型  :    两端 NE, 左侧端口
	public QAsnSimplePortInfo leftPort = new QAsnSimplePortInfo();
	
	//结构型  :    中间 NE 信息
	public QAsnNewNEInfo midNeInfo = new QAsnNewNEInfo();
	
	//结构型  :    中间 NE, 左侧端口 
	public QAsnSimplePortInfo midNeLeftPort = new QAsnSimplePortInfo();
	
	//结构型  :    中间 NE, 右侧端口
	public QAsnSimplePortInfo midNeRightPort = new QAsnSimplePortInfo();
	
	//结构型  :    两端 NE, 右侧端口
	public QAsnSimplePortInfo rightPort = new QAsnSimplePortInfo();
	
	//可选参数
	public Integer poIsCtrlLink = null;


	/**
	 * 默认构造函数
	 */
	public QAsnPathInfo()
	{}

	/**
	 * 拷贝构造函数
	 * @param arg 参数
	 */
	public QAsnPathInfo( QAsnPathInfo arg)
	{
		// Each nested object is copied through its own copy constructor, so the copy shares none
		// of them with arg. All five must be non-null in arg.
		this.leftPort = new QAsnSimplePortInfo( arg.leftPort);
		this.midNeInfo = new QAsnNewNEInfo( arg.midNeInfo);
		this.midNeLeftPort = new QAsnSimplePortInfo( arg.midNeLeftPort);
		this.midNeRightPort = new QAsnSimplePortInfo( arg.midNeRightPort);
		this.rightPort = new QAsnSimplePortInfo( arg.rightPort);
		if( arg.poIsCtrlLink != null)
		{
			// Integer is immutable, so the reference is shared.
			this.poIsCtrlLink = arg.poIsCtrlLink;
		}
	}

	/**
	 * Des: 序列化函数
	 * @param enc 编码器
	 * @throws FStruException 异常
	 */
	public void serialize( Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The nested structures write into the same encoder in field order. The decoder reads them
		// back by position alone.
		this.leftPort.serialize(enc);
		this.midNeInfo.serialize(enc);
		this.midNeLeftPort.serialize(enc);
		this.midNeRightPort.serialize(enc);
		this.rightPort.serialize(enc);
	
		if( this.poIsCtrlLink != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger( BigInteger.valueOf( this.poIsCtrlLink.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * De: 反序列化方法
	 * @param dec 解码器
	 * @throws FStruException 异常
	 */
	public void deserialize( Decoder dec)
		throws FStruException
	{
		BigInteger result;
		int seq_nr = dec.deserializeSequence();
		this.leftPort.deserialize(dec);
		this.midNeInfo.deserialize(dec);
		this.midNeLeftPort.deserialize(dec);
		this.midNeRightPort.deserialize(dec);
		this.rightPort.deserialize(dec);
		// The flag is read only when isNextOptional returns false for tag (2, 0). Otherwise
		// poIsCtrlLink keeps its prior value.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Preset to 0 so that a present element whose integer decodes to null yields 0. A
			// non-null value goes through intValue, which keeps only the low 32 bits.
			this.poIsCtrlLink = new Integer( 0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			result = dec.deserializeInteger();
			if( null != result )
			{
				this.poIsCtrlLink = result.intValue();
			}
		}
		// Closes the SEQUENCE opened above, using the same sequence number.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Des: 打印方法
	 * @param os 输出流
	 * @param indent 缩进量
	 */
	public void print( PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("leftPort = ");
		this.leftPort.print(os, indent + 2);
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("midNeInfo = ");
		this.midNeInfo.print(os, indent + 2);
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("midNeLeftPort = ");
		this.midNeLeftPort.print(os, indent + 2);
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("midNeRightPort = ");
		this.midNeRightPort.print(os, indent + 2);
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("rightPort = ");
		this.rightPort.print(os, indent + 2);
		os.println(',');
		
		// When the flag is absent, the rightPort line is the last field line and keeps its
		// trailing comma.
		if( this.poIsCtrlLink != null)
		{
			for( int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIsCtrlLink = ");
			os.print(this.poIsCtrlLink.toString());
			os.println();
		}
		for( int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Des: 打印方法
	 * @param os 输出流
	 */
	public void print( PrintStream os)
	{
		this.print(os, 0);
	}

	/**
	 * Des: 将此对象以字串形式返回
	 * @return 字串
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();
		return baos.toString();
	}



}
