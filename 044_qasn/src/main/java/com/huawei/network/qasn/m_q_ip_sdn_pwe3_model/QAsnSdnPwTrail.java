/*
 * Holds one tunnel record with its uuid, role and list of pseudowires, and converts it to and from
 * the encoder's sequence form. serialize writes uuid, role and pws untagged, then writes the
 * non-null optionals under implicit tags (2, 0), (2, 1) and (2, 2). deserialize reads in the same
 * order, and print lists the fields in that order while skipping null optionals. The pws list
 * delegates to QAsnSdnPwList and QAsnSdnPw, so a trail's encoding contains each pseudowire's full
 * sequence.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 PW隧道。
 
*/ 
public class QAsnSdnPwTrail implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnSdnPwTrail() 
	{
		role = -1;
		pws = new QAsnSdnPwList();
		poOperateStatus = null;
		poOamPolicy = null;
		poOperMask = null;
	}

	/**
	 * 构造函数
	 * @param arg 源
	 */
	public QAsnSdnPwTrail(QAsnSdnPwTrail arg)
	{
		// The uuid bytes are copied into a new array; arg.uuid must be non-null or this line
		// throws NullPointerException.
		uuid = new byte[arg.uuid.length];
		System.arraycopy(arg.uuid, 0, uuid, 0, arg.uuid.length);

		role = arg.role;
		// pws becomes a new list but holds the same QAsnSdnPw objects as the source, because the
		// QAsnSdnPwList copy constructor copies element references.
		pws = new QAsnSdnPwList(arg.pws);
		if (arg.poOperateStatus != null)
		{
			poOperateStatus = arg.poOperateStatus;
		}

		if (arg.poOamPolicy != null)
		{
			poOamPolicy = new QAsnSdnOamPolicy(arg.poOamPolicy);
		}

		if (arg.poOperMask != null)
		{
			poOperMask = arg.poOperMask;
		}

	}

	/**
	 编码
	 @param enc   编码类
	 @exception FStruException
	*/
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(uuid);
		
		// A role that was never set is still -1 from the constructor and is written as -1.
		enc.serializeInteger(BigInteger.valueOf(role));
		
		pws.serialize(enc);
		
		// Tag numbers 0 to 2 here must match deserialize. The same numbers also appear inside each
		// QAsnSdnPw, but those are written within the nested pws sequence.
		if (poOperateStatus != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));

			enc.serializeInteger(BigInteger.valueOf(poOperateStatus.intValue()));
		}
		
		if (poOamPolicy != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));

			poOamPolicy.serialize(enc);
		}
		
		if (poOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));

			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 解码
	 @param dec   解码类
	 @exception FStruException
	*/
	public void deserialize(Decoder dec) throws FStruException        
	{
		int seq_nr = dec.deserializeSequence();
		
		uuid = dec.deserializeOctetString();
		
		// A null from the decoder keeps the previous role, which is -1 on a fresh object; larger
		// values are cut to their low 32 bits by intValue.
		BigInteger roleValue = dec.deserializeInteger();
		if (null != roleValue)
		{
			role = roleValue.intValue();
		}
		
		// Decoded pseudowires are appended to the list created by the constructor, after any it
		// already holds.
		pws.deserialize(dec);
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poOperateStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));

			BigInteger poOperateStatusValue = dec.deserializeInteger();
			if (null != poOperateStatusValue)
			{
				poOperateStatus = poOperateStatusValue.intValue();
			}
		}
		
		// poOamPolicy is replaced by a new object when present; when absent it keeps its previous
		// value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poOamPolicy = new QAsnSdnOamPolicy();
			dec.setNextImplicit(Decoder.buildTag(2, 1));

			poOamPolicy.deserialize(dec);
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));

			BigInteger poOperMaskValue = dec.deserializeInteger();
			if (null != poOperMaskValue)
			{
				poOperMask = poOperMaskValue.intValue();
			}
		}

		dec.finishedBy(seq_nr);
    }
	
	/**
	 打印
	 @param os   流
	 @param indent 缩进
	*/
	public void print(PrintStream os, int indent)
	{
		// The layout is the same as QAsnSdnPw.print. With the trail at indent 0, each pseudowire
		// block starts four spaces in and its fields start six spaces in.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("uuid = ");
		os.print(FStruFormat.convertToString(uuid));
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("role = ");
		os.print(role);
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("pws = ");
		pws.print(os, indent + 2);
		
		os.println(',');
		if (poOperateStatus != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poOperateStatus = ");
			os.print(poOperateStatus.toString());
			
			os.println(',');
		}
		
		if (poOamPolicy != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poOamPolicy = ");
			poOamPolicy.print(os, indent + 2);
			
			os.println(',');
		}
		
		if (poOperMask != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		
		os.print('}');
	}

	/**
	 打印
	 @param os  流
	*/
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	/**
	  @return 返回编码对象字符串
	*/
	public String toString()
	{
		// Renders through print into memory and turns the bytes into text using the platform
		// default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();		
		return baos.toString();
	}



	// 隧道构造标识。
	public byte[] uuid;
	
	// 隧道角色（见QE_E_SDNPW_ROLE）。
	public int role;
	
	// 隧道下的pw信息。
	public QAsnSdnPwList pws;
	
	// 记录隧道的操作状态，详见QE_E_SDNPW_OPERATE_STATUS。
	public Integer poOperateStatus;
	
	// 隧道OAM策略。
	public QAsnSdnOamPolicy poOamPolicy;
	
	// 操作掩码，指示该字段的哪些位需要被处理：bit1-操作状态，bit2-OAM策略。
	public Integer poOperMask;
}
