/*
 * Represents one PW section: three BigInteger codes, a nested pwPath list, and optional OAM
 * attributes and extension attributes, encoded as a SEQUENCE. serialize and deserialize visit the
 * members in the same fixed order. Each optional is written only when non-null and marked with
 * implicit tag buildTag(2, 0) or buildTag(2, 1). Nested objects encode and decode themselves
 * through the same Encoder or Decoder. print and toString give an indented text form by delegating
 * to the nested objects' own print.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * Des:   功能: PW段信息<br>
 */
public class QAsnPWTrailSection
	implements FStruct
{
	
	// 整数型
	public BigInteger pwTrailRole; 
	
	// 整数型
	public BigInteger sigType; 
	
	// 整数型
	public BigInteger pwType;

	// 结构类型 :    pwPath列表
	public QAsnPWPathList pwPathList = new QAsnPWPathList();
	
	// 结构类型 :    PW OAM配置信息, 可选
	public QAsnPwOamAttr poPWTrailpwOAMAttr = null;
	
	// 结构类型 :    扩展属性列表, 可选
	public QAsnNVSList poExAttrList = null;
	

	/**
	 * 缺省构造函数
	 */
	public QAsnPWTrailSection()
	{}

	/**
	 * 拷贝构造函数
	 * @param arg 参数
	 */
	public QAsnPWTrailSection( QAsnPWTrailSection arg)
	{
		// BigInteger values are immutable, so these references are shared rather than copied. The
		// nested structures below are copied through their own copy constructors.
		this.pwTrailRole = arg.pwTrailRole;
		this.sigType = arg.sigType;
		this.pwType = arg.pwType;
		// arg.pwPathList must be non-null here.
		this.pwPathList = new QAsnPWPathList(arg.pwPathList);
		if( arg.poPWTrailpwOAMAttr != null)
		{
			this.poPWTrailpwOAMAttr = new QAsnPwOamAttr (arg.poPWTrailpwOAMAttr);
		}
		if( arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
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
		// The three integers are passed as they are; this class never checks them for null.
		enc.serializeInteger( this.pwTrailRole);
		enc.serializeInteger( this.sigType);
		enc.serializeInteger( this.pwType);
		this.pwPathList.serialize(enc);

		if( this.poPWTrailpwOAMAttr != null)
		{
			// Set immediately before the nested serialize so that the nested element's outer
			// encoding takes this implicit tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poPWTrailpwOAMAttr.serialize(enc);
		}
		
		if( this.poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poExAttrList.serialize(enc);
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
		int seq_nr = dec.deserializeSequence();
		this.pwTrailRole = dec.deserializeInteger();
		this.sigType = dec.deserializeInteger();
		this.pwType = dec.deserializeInteger();
		// Decodes into the existing pwPathList instance, so the list object from field
		// initialization or an earlier assignment is reused rather than replaced.
		this.pwPathList.deserialize(dec);

		// A fresh object is created only when the optional element is present. Otherwise the field
		// keeps its prior value, which is null on a new instance.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.poPWTrailpwOAMAttr = new QAsnPwOamAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poPWTrailpwOAMAttr.deserialize(dec);
		}
		
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poExAttrList.deserialize(dec);
		}
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * Des: 打印方法
	 * @param os 输出流
	 * @param indent 缩进量
	 */
	public void print( PrintStream os, int indent)
	{
		// Requires pwTrailRole, sigType and pwType to be non-null, since toString is called on
		// each without a check.
		os.println("{ -- SEQUENCE --");

		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pwTrailRole = ");
		os.print(this.pwTrailRole.toString());
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("sigType = ");
		os.print(this.sigType.toString());
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pwType = ");
		os.print(this.pwType.toString());
		os.println(',');
		
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pwPathList = ");
		// Nested prints receive indent + 2, so each level of nesting adds two spaces.
		this.pwPathList.print(os, indent + 2);
		os.println(',');

		if( this.poPWTrailpwOAMAttr != null)
		{
			for( int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poPWTrailpwOAMAttr = ");
			this.poPWTrailpwOAMAttr.print(os, indent + 2);
			os.println(',');
		}
		
		if( this.poExAttrList != null)
		{
			for( int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			// When the extension attributes are absent, the preceding line keeps its trailing
			// comma.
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
