/*
 * Carries a pseudowire identifier, its role number and an optional result, encoded by fstru as a
 * SEQUENCE. The identifier and the role are mandatory and written without tags, and the result
 * follows under implicit tag (2, 0) only when it is set. deserialize reads the fields back in the
 * same order, so serialize and deserialize must be changed together. print and toString render the
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** VPLS PW role信息<br>
 * 描述符：QAsnVplsPwRole
 */
public class QAsnVplsPwRole implements FStruct
{
	public QAsnUniResID oPwIndentifier = new QAsnUniResID(); //PW索引信息
	/**
	 * Unlike the other fields this one has no default value; print calls iRole.toString(), so it
	 * must be set before printing.
	 */
	public BigInteger iRole; //PW角色
	public QAsnSingleReturn poResult = null; //方法执行成功或失败的原因
	/** 默认构造函数
	*/
	public QAsnVplsPwRole()
	{
	}
	/** 拷贝构造函数
	*/
	public QAsnVplsPwRole(QAsnVplsPwRole arg)
	{
		oPwIndentifier = new QAsnUniResID(arg.oPwIndentifier);
		// BigInteger is immutable, so sharing the reference with arg is enough.
		iRole = arg.iRole;
		if(arg.poResult != null)
			poResult = new QAsnSingleReturn(arg.poResult);
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		oPwIndentifier.serialize(enc);
		enc.serializeInteger(iRole);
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
		oPwIndentifier.deserialize(dec);
		// The decoded value is stored as returned, with no fallback to 0, so it is null whenever
		// deserializeInteger returns null.
		iRole = dec.deserializeInteger();
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		// The identifier and the role are always printed, each followed by a comma; poResult is
		// printed last and only when it is set.
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
		os.print("oPwIndentifier = ");
		oPwIndentifier.print(os, indent+2);
		os.println(',');
		for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
		os.print("iRole = ");
		os.print(iRole.toString());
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
