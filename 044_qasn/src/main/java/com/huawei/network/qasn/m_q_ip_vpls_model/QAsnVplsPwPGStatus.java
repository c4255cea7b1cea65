/*
 * Describes the state of a PW protection group: a mandatory key plus optional APS status, extended
 * attributes and an error result, converted to and from the fstru encoding as a SEQUENCE. The key
 * is written and read first without a tag; the three optional fields follow under implicit tags
 * (2, 0), (2, 1) and (2, 2), and each appears only when it is non-null. deserialize must read in
 * the same order that serialize writes. print and toString give an indented text form of the same
 * fields.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Pw保护组对象状态信息<br>
 * 描述符：QAsnVplsPwPGStatus
 */
public class QAsnVplsPwPGStatus implements FStruct
{
	/**
	 * Created up front because serialize, deserialize and print all use it without a null check.
	 */
	public QAsnVplsAspPGKey oPgKey = new QAsnVplsAspPGKey(); //保护组主键
	public QAsnVplsPwApsPGStatus poPwApsStatus = null; //PW APS状态
	public QAsnNVSList poExAttrList = null; //扩展属性
	public QAsnErrInfo poResult = null; //操作不成功时的描述性错误码
	/** 默认构造函数
	*/
	public QAsnVplsPwPGStatus()
	{
	}
	/** 拷贝构造函数
	*/
	public QAsnVplsPwPGStatus(QAsnVplsPwPGStatus arg)
	{
		// Each nested structure is copied through its own copy constructor; the key is always
		// copied, so arg.oPgKey must not be null.
		oPgKey = new QAsnVplsAspPGKey(arg.oPgKey);
		if(arg.poPwApsStatus != null)
			poPwApsStatus = new QAsnVplsPwApsPGStatus(arg.poPwApsStatus);
		if(arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if(arg.poResult != null)
			poResult = new QAsnErrInfo(arg.poResult);
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The key is written without setNextImplicit, ahead of all tagged optional fields; moving
		// it would break decoding by deserialize.
		oPgKey.serialize(enc);
		if(poPwApsStatus != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poPwApsStatus.serialize(enc);
		}
		if(poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		if(poResult != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		oPgKey.deserialize(dec);
		// Each optional field is decoded only when isNextOptional returns false for its tag. An
		// absent element leaves the field unchanged: null for a new object, or an old value if
		// this object is decoded into again.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poPwApsStatus = new QAsnVplsPwApsPGStatus();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poPwApsStatus.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		// Prints the key, then the non-null optional fields, each on its own line at indent+2;
		// poResult, when present, ends with a bare newline instead of a comma.
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
		os.print("oPgKey = ");
		oPgKey.print(os, indent+2);
		os.println(',');
		if(poPwApsStatus != null)
		{
			for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("poPwApsStatus = ");
			poPwApsStatus.print(os, indent+2);
			os.println(',');
		}
		if(poExAttrList != null)
		{
			for(int ii=0; ii<indent+2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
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
