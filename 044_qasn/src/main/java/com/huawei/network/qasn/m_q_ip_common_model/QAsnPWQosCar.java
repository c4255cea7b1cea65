/*
 * Holds one PW CAR record (an optional profile name, a bandwidth-limit flag, four octet strings,
 * two ints and an optional mask) and moves it through an fstru Encoder/Decoder as a SEQUENCE.
 * serialize and deserialize walk the fields in one fixed order, so a change to either method must
 * be made in both. The two optional fields are written only when non-null, under implicit tags
 * buildTag(2, 0) and buildTag(2, 1). print renders the fields as an indented text block, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
 * Des:   PW CAR信息<br>
 */
public class QAsnPWQosCar
	implements FStruct
{
	
	//串类型 :  pw profile名, 可选
	public byte[] postrProfileName = null; 

	//BOOL类型
	public boolean bBandwidthLimit; 
	
	//串类型
	public byte[] iCir;

	//串类型
	public byte[] iCbs;

	//串类型
	public byte[] iPir;

	//串类型
	public byte[] iEbs;

	//整数型, 默认-1
	public int iExp = -1;

	//整数型, 默认-1
	public int iLspMode = -1;
	
	//可选参数
	public Integer poCompOperMask = null;

	/**
	 * 默认构造函数
	 */
	public QAsnPWQosCar()
	{}

	/**
	 * 拷贝构造函数
	 * @param arg 参数
	 */
	public QAsnPWQosCar( QAsnPWQosCar arg)
	{
		// Requires arg.iCir, iCbs, iPir and iEbs to be non-null, because their lengths are read
		// below without a check. Of the arrays, only postrProfileName is null-checked.
		if( arg.postrProfileName != null)
		{
			// Each array is copied into a new buffer, so the new object does not share byte arrays
			// with arg.
			this.postrProfileName = new byte[arg.postrProfileName.length];
			System.arraycopy(arg.postrProfileName, 0, this.postrProfileName, 0, arg.postrProfileName.length);
		}
		this.bBandwidthLimit = arg.bBandwidthLimit;
		this.iCir = new byte[arg.iCir.length];
		System.arraycopy(arg.iCir, 0, this.iCir, 0, arg.iCir.length);
		this.iCbs = new byte[arg.iCbs.length];
		System.arraycopy(arg.iCbs, 0, this.iCbs, 0, arg.iCbs.length);
		this.iPir = new byte[arg.iPir.length];
		System.arraycopy(arg.iPir, 0, this.iPir, 0, arg.iPir.length);
		this.iEbs = new byte[arg.iEbs.length];
		System.arraycopy(arg.iEbs, 0, this.iEbs, 0, arg.iEbs.length);
		this.iExp = arg.iExp;

		this.iLspMode = arg.iLspMode;
		// Integer is immutable, so sharing the reference is enough. A null mask leaves this field
		// null.
		if( arg.poCompOperMask != null)
		{
			this.poCompOperMask = arg.poCompOperMask;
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

		// The number returned here must be passed to finishedBy at the end to close this SEQUENCE.
		int seq_nr = enc.serializeSequence();
		if( this.postrProfileName != null)
		{
			// The implicit tag applies to the next encoded element only, so it is set right before
			// the optional string. The decoder tests for this same tag to tell whether the field
			// is present.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString( this.postrProfileName);
		}
		enc.serializeBoolean( this.bBandwidthLimit);
		enc.serializeOctetString( this.iCir);
		enc.serializeOctetString( this.iCbs);
		enc.serializeOctetString( this.iPir);
		enc.serializeOctetString( this.iEbs);
		// iExp and iLspMode are always written, including their default of -1.
		enc.serializeInteger( BigInteger.valueOf( this.iExp));
		enc.serializeInteger( BigInteger.valueOf( this.iLspMode));
		if( this.poCompOperMask != null)
		{
			// The second tag number marks this trailing optional apart from the profile name's tag
			// (2, 0).
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger( BigInteger.valueOf( this.poCompOperMask.intValue()));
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
		// The profile name is read only when isNextOptional returns false for tag (2, 0).
		// Otherwise postrProfileName keeps its prior value, which is null on a fresh object.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.postrProfileName = dec.deserializeOctetString();
		}
		this.bBandwidthLimit = dec.deserializeBoolean();
		this.iCir = dec.deserializeOctetString();
		this.iCbs = dec.deserializeOctetString();
		this.iPir = dec.deserializeOctetString();
		this.iEbs = dec.deserializeOctetString();
		// A null result leaves iExp unchanged (default -1). intValue keeps only the low 32 bits of
		// a larger value.
		result = dec.deserializeInteger();
		if( null != result )
		{
			iExp = result.intValue();
		}
		result = dec.deserializeInteger();
		if( null != result)
		{
			iLspMode = result.intValue();
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// Preset to 0 so that a present field whose integer decodes to null still ends up as 0
			// rather than null.
			this.poCompOperMask = new Integer( 0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			result = dec.deserializeInteger();
			if( null != result)
			{
				this.poCompOperMask = result.intValue();
			}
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
		// Output starts on the current line, after whatever label the caller wrote. Fields are
		// indented by indent + 2 and the closing brace by indent, with no newline after the brace.
		// For example, with indent 2 the fields start at column 4 and the brace at column 2.
		os.println("{ -- SEQUENCE --");
		if( this.postrProfileName != null)
		{
			for( int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("postrProfileName = ");
			os.print(FStruFormat.convertToString(this.postrProfileName));
			os.println(',');
		}
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("bBandwidthLimit = ");
		os.print(this.bBandwidthLimit);
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iCir = ");
		os.print(FStruFormat.convertToString(this.iCir));
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iCbs = ");
		os.print(FStruFormat.convertToString(this.iCbs));
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iPir = ");
		os.print(FStruFormat.convertToString(this.iPir));
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iEbs = ");
		os.print(FStruFormat.convertToString(this.iEbs));
		os.println(',');
		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iExp = ");
		os.print(this.iExp);
		os.println(',');

		for( int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iLspMode = ");
		os.print(this.iLspMode);
		os.println(',');
		// When the mask is absent, the last field line is iLspMode's, still ending in a comma.
		if( this.poCompOperMask != null)
		{
			for( int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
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
		print(os, 0);
	}

	/**
	 * Des: 将此对象以字串形式返回
	 * @return 字串
	 */
	@Override
	public String toString()
	{
		// baos.toString() turns the bytes back into text with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		this.print(ps);

		ps.close();
		return baos.toString();
	}

}
