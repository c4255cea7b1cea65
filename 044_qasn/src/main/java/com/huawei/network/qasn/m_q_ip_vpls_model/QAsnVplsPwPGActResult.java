/*
 * Pairs the mandatory key of a PW protection group with an optional error result and converts the
 * pair to and from the fstru encoding as a SEQUENCE. The key is always written and read first,
 * without a tag, and the result follows under implicit tag (2, 0) only when present, so serialize
 * and deserialize must keep this order. print and toString render the same structure as text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Pw保护组对象命令执行结果<br>
 * 描述符：QAsnVplsPwPGActResult
 */
public class QAsnVplsPwPGActResult implements FStruct
{
	/**
	 * Created up front so that serialize, deserialize and print can use it without a null check;
	 * it must not be set to null.
	 */
	public QAsnVplsAspPGKey vplsAspPGKey = new QAsnVplsAspPGKey(); //保护组对象的主键
	public QAsnErrInfo poResult = null; //操作的返回结果
	/** 默认构造函数
	*/
	public QAsnVplsPwPGActResult()
	{
	}
	/** 拷贝构造函数
	*/
	public QAsnVplsPwPGActResult(QAsnVplsPwPGActResult arg)
	{
		// The key is copied unconditionally, so arg.vplsAspPGKey must not be null.
		vplsAspPGKey = new QAsnVplsAspPGKey(arg.vplsAspPGKey);
		if(arg.poResult != null)
			poResult = new QAsnErrInfo(arg.poResult);
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		vplsAspPGKey.serialize(enc);
		if(poResult != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The existing key object is filled in place rather than replaced.
		vplsAspPGKey.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
		os.print("vplsAspPGKey = ");
		vplsAspPGKey.print(os, indent+2);
		os.println(',');
		if(poResult != null)
		{
			for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent+2);
			os.println();
		}
		for(int ii=0; ii<indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
