/*
 * Pairs one network element ID with a list of domain names, encodes the pair as a sequence,
 * decodes it in the same order, and prints it as indented text. The integer goes first and the
 * name list second in serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设备及其控制域信息
 */
public class QAsnDevDsInfo implements FStruct
{
	/* 网元ID */
	public int neID = -1;

	/* 控制域列表 */
	public com.huawei.network.qasn.m_q_common.QAsnStrList lstDsName;
	{
		// The name list exists from construction so deserialize fills it in place and print can
		// recurse into it without a null check.
		lstDsName = new com.huawei.network.qasn.m_q_common.QAsnStrList();
	}


	public QAsnDevDsInfo()
	{
	}


	public QAsnDevDsInfo(QAsnDevDsInfo arg)
	{
		neID = arg.neID;
		// The list is rebuilt through the QAsnStrList copy constructor, while neID is a plain
		// value copy.
		lstDsName = new com.huawei.network.qasn.m_q_common.QAsnStrList(arg.lstDsName);
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		lstDsName.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();
		// A missing integer leaves neID as it was, -1 on a new object; values beyond int range
		// keep only their low 32 bits.
		if (null != bi)
		{
			neID = bi.intValue();
		}
		lstDsName.deserialize(dec);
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
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("lstDsName = ");
		// The nested list prints two spaces deeper and sets its own closing brace, and the newline
		// after it ends the block before the outer brace.
		lstDsName.print(os,  indent+2);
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
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
