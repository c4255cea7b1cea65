/*
 * Wraps one QAsnEtreeApsProctectAttr together with an optional operation code, and encodes,
 * decodes, copies and prints the pair. serialize writes the nested attribute sequence first, then
 * poOperType under tag (2, 0) only when it is set. deserialize reads the two in that same order.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeApsProtectCfg implements FStruct
{
	/**
	 * Starts allocated, so the nested sequence is written and printed on every call.
	 */
	public QAsnEtreeApsProctectAttr oETreeAPSAttr = new QAsnEtreeApsProctectAttr();
	// E-Tree APS配置信息
	public Integer poOperType = null;
	// 操作码

	public QAsnEtreeApsProtectCfg()
	{}

	// 创建一个拷贝克隆的实例
	public QAsnEtreeApsProtectCfg(QAsnEtreeApsProtectCfg info)
	{
		// The nested attribute is always copied through its copy constructor; poOperType is an
		// immutable Integer, so sharing it is enough.
		oETreeAPSAttr = new QAsnEtreeApsProctectAttr(info.oETreeAPSAttr);
		if (info.poOperType != null)
		{
			poOperType = info.poOperType;
		}

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqNr = enc.serializeSequence();
		oETreeAPSAttr.serialize(enc);

		if (poOperType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperType.intValue()));
		}

		enc.finishedBy(seqNr);

	}

	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger value;
		int seqNr = dec.deserializeSequence();
		oETreeAPSAttr.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Preset to 0, so a present tag whose integer decodes as null still leaves a non-null
			// value.
			poOperType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			value = dec.deserializeInteger();
			if (null != value)
			{
				poOperType = value.intValue();
			}
		}

		dec.finishedBy(seqNr);

	}

	/**
	 * The nested attribute is always followed by a comma. When poOperType is set, it closes the
	 * field list with a bare newline.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++)
		{
			os.print(' ');
		}

		os.print("oETreeAPSAttr = ");
		oETreeAPSAttr.print(os, indent + 2);
		os.println(',');

		if (poOperType != null)
		{
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			os.print("poOperType = ");
			os.print(poOperType.toString());
			os.println();

		}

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

	/**
	 * Renders print(os) into a String through a byte buffer.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
