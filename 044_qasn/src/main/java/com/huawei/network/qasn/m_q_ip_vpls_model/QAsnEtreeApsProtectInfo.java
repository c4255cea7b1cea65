/*
 * Groups the E-Tree APS protection configurations under one VSI key, together with an optional
 * result, and encodes, decodes, copies and prints them as one sequence. On the wire the fields
 * appear as the key, then poResult under tag (2, 0) only when set, then the configuration list.
 * The list is always written, even when empty. deserialize reads the fields in the same order and
 * hands the list to its own sequence-of decoder.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeApsProtectInfo implements FStruct
{
	/**
	 * The key and the list both start allocated, so the encode, copy and print paths use them
	 * without null checks.
	 */
	public QAsnUniResID oVsiKey = new QAsnUniResID();
	// VSI实例Key
	public QAsnSingleReturn poResult = null;
	// 操作结果
	public QAsnEtreeApsProtectCfgList lstEtreeProtectCfg = new QAsnEtreeApsProtectCfgList();
	// E-Tree APS保护配置列表

	public QAsnEtreeApsProtectInfo()
	{}

	// 创建一个拷贝克隆的实例
	public QAsnEtreeApsProtectInfo(QAsnEtreeApsProtectInfo info)
	{
		oVsiKey = new QAsnUniResID(info.oVsiKey);
		if (info.poResult != null)
		{
			poResult = new QAsnSingleReturn(info.poResult);
		}

		// The copied list shares its Cfg entries with the source, because the list copy
		// constructor adds the same objects.
		lstEtreeProtectCfg = new QAsnEtreeApsProtectCfgList(
				info.lstEtreeProtectCfg);

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqNr = enc.serializeSequence();
		oVsiKey.serialize(enc);

		if (poResult != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}

		lstEtreeProtectCfg.serialize(enc);

		enc.finishedBy(seqNr);

	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seqNr = dec.deserializeSequence();
		oVsiKey.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}

		// The list is not cleared first. Decoding into an object whose list already has entries
		// appends the decoded ones after them.
		lstEtreeProtectCfg.deserialize(dec);

		dec.finishedBy(seqNr);

	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++)
		{
			os.print(' ');
		}

		os.print("oVsiKey = ");
		oVsiKey.print(os, indent + 2);
		os.println(',');

		if (poResult != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');

		}

		for (int i = 0; i < indent + 2; i++)
		{
			os.print(' ');
		}

		// The list is the last field, so it ends with a bare newline instead of a comma.
		os.print("lstEtreeProtectCfg = ");
		lstEtreeProtectCfg.print(os, indent + 2);
		os.println();

		for (int i = 0; i < indent; i++)
		{
			os.print(' ');
		}

		os.print('}');

	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
