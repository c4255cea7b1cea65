/*
 * Describes one DCN manager entry: a name, two template lists and two integer flags. It encodes as
 * a sequence, decodes back in the same member order, and prints as indented text with nested lists
 * two spaces deeper. The field order in serialize, deserialize and print is the same, and the
 * first two must stay in step for encoded data to read back.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * DCN网管信息
 */
public class QAsnDCNManagerInfo implements FStruct
{
	/* 网管名称 */
	public byte[] name;

	/* DCN LSP模板 */
	public QAsnCfgTemplateInfoList dcnTemplateList;
	{
		// Both template lists are built at construction so deserialize can fill them in place and
		// print never meets a null list.
		dcnTemplateList = new QAsnCfgTemplateInfoList();
	}

	/* 基础模板列表 */
	public QAsnCfgTemplateInfoList baseTemplateList;
	{
		baseTemplateList = new QAsnCfgTemplateInfoList();
	}

	/* 是否需要下控DCN LINK配置 */
	public int needCtrlLink = -1;

	/* 是否需要下控DCN LSP模板 */
	public int needDcnTemplate = -1;


	public QAsnDCNManagerInfo()
	{
	}


	/**
	 * Copies name into a new array and builds both template lists through their copy constructors;
	 * arg.name must be non-null or this throws NullPointerException.
	 */
	public QAsnDCNManagerInfo(QAsnDCNManagerInfo arg)
	{
		name = new byte[arg.name.length];
		System.arraycopy(arg.name, 0, name, 0, arg.name.length);
		dcnTemplateList = new QAsnCfgTemplateInfoList(arg.dcnTemplateList);
		baseTemplateList = new QAsnCfgTemplateInfoList(arg.baseTemplateList);
		needCtrlLink = arg.needCtrlLink;
		needDcnTemplate = arg.needDcnTemplate;
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		// The two lists are written whole between name and the flags, so a decoder must read them
		// in exactly this position.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(name);
		dcnTemplateList.serialize(enc);
		baseTemplateList.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(needCtrlLink));
		enc.serializeInteger(java.math.BigInteger.valueOf(needDcnTemplate));
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		name = dec.deserializeOctetString();
		// Decodes into the existing list objects rather than new ones, so anything already in them
		// stays and the decoded entries are appended after it.
		dcnTemplateList.deserialize(dec);
		baseTemplateList.deserialize(dec);
		java.math.BigInteger bi = dec.deserializeInteger();
		// A null integer keeps the flag's current value, -1 on a new object, and each flag is
		// checked on its own.
		if (null != bi)
		{
			needCtrlLink = bi.intValue();
		}
		java.math.BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
		{
			needDcnTemplate = bi1.intValue();
		}
		dec.finishedBy(seq_nr);
	}


	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("name = ");
		os.print(FStruFormat.convertToString(name));
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("dcnTemplateList = ");
		dcnTemplateList.print(os,  indent+2);
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("baseTemplateList = ");
		baseTemplateList.print(os,  indent+2);
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("needCtrlLink = ");
		os.print(needCtrlLink);
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("needDcnTemplate = ");
		os.print(needDcnTemplate);
		// The last member ends with a bare newline instead of a comma, so with indent 0 the dump
		// closes "  needDcnTemplate = -1", then "}".
		os.println();
		for (ii=0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	public void print(java.io.PrintStream os)
	{
		print(os,  0);
	}


	public String toString()
	{
		// print writes into an in-memory buffer, and toString turns the bytes into text with the
		// platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
