/*
 * Holds the optional multicast settings of a pseudowire as four nullable fields and converts them
 * to and from the fstru encoding as a SEQUENCE. serialize writes each non-null field under its own
 * implicit tag, (2, 0) to (2, 3) in field order. deserialize reads them back in that same order,
 * checking each tag with isNextOptional, so the two methods must be changed together. print
 * renders the same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddressList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** PW组播信息，描述VPLS实体的组播信息<br>
 * 描述符：QAsnVplsPwMulticastInfo
 */
public class QAsnVplsPwMulticastInfo implements FStruct
{
	/**
	 * Every field here is optional: null means the element is left out of both the encoding and
	 * the printed text.
	 */
	public QAsnIPAddressList groupAddressList = null; //组播地址列表
	public Integer bStaticRouterPort = null; //是否静态路由端口
	public Integer poOperBit = null; //此参数指定要修改的属性
	public QAsnNVSList poExAttrList = null; //扩展属性
	/** 默认构造函数
	*/
	public QAsnVplsPwMulticastInfo()
	{
	}
	/** 拷贝构造函数
	*/
	public QAsnVplsPwMulticastInfo(QAsnVplsPwMulticastInfo arg)
	{
		// The lists are copied through their own copy constructors, while the Integer fields are
		// immutable and can be assigned directly; fields that are null in arg stay null here.
		if(arg.groupAddressList != null)
			groupAddressList = new QAsnIPAddressList(arg.groupAddressList);
		if(arg.bStaticRouterPort != null)
			bStaticRouterPort = arg.bStaticRouterPort;
		if(arg.poOperBit != null)
			poOperBit = arg.poOperBit;
		if(arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		// seq_nr identifies the open SEQUENCE and must be passed to finishedBy after the last
		// field, so every field write has to sit between these two calls.
		int seq_nr = enc.serializeSequence();
		if(groupAddressList != null)
		{
			// setNextImplicit applies to the next value written, so it must come directly before
			// that field's serialize call; the tag numbers follow field order and must match the
			// ones deserialize checks.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			groupAddressList.serialize(enc);
		}
		if(bStaticRouterPort != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(bStaticRouterPort.intValue()));
		}
		if(poOperBit != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
		}
		if(poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A field is decoded only when isNextOptional returns false; otherwise it keeps its
		// current value, which is null for a freshly built object but may be an old value if this
		// object is decoded into again.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			groupAddressList = new QAsnIPAddressList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			groupAddressList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// The field is set to 0 first, so if deserializeInteger returns null the result is 0
			// rather than null; an encoded 1 ends as Integer 1 through bi.intValue(), and values
			// beyond int range keep only their low 32 bits.
			bStaticRouterPort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi;
			if( null != (bi = dec.deserializeInteger()) )
			{
				bStaticRouterPort = bi.intValue();
			}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi;
			if( null != (bi = dec.deserializeInteger()) )
			{
				poOperBit = bi.intValue();
			}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Prints the header line, then each non-null field on its own line indented by indent+2
	 * spaces, with nested structures printed at that deeper indent. It ends with '}' at indent and
	 * no newline, leaving the following text to the caller.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if(groupAddressList != null)
		{
			for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("groupAddressList = ");
			groupAddressList.print(os, indent+2);
			os.println(',');
		}
		if(bStaticRouterPort != null)
		{
			for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("bStaticRouterPort = ");
			os.print(bStaticRouterPort.toString());
		os.println(',');
		}
		if(poOperBit != null)
		{
			for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("poOperBit = ");
			os.print(poOperBit.toString());
		os.println(',');
		}
		if(poExAttrList != null)
		{
			for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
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
		// Closing ps flushes the printed text into baos before it is read; baos.toString decodes
		// the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
