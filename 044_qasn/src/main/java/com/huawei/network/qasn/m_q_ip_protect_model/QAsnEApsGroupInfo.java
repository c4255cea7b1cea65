/*
 * Pairs the EAPS data of the left and right devices of one domain with an optional extension list
 * and encodes them as one SEQUENCE. Both device members start as new objects, so serialize,
 * deserialize and print use them without null checks. The extension list is written, read and
 * printed only when present, under the implicit tag built from (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * EAPS域信息，包含左右设备的信息
 *
 */
public class QAsnEApsGroupInfo implements FStruct
{
	/** 域左设备信息 */
	public QAsnEApsInfo leftDevEApsInfo = new QAsnEApsInfo();

	/** 域右侧设备信息 */
	public QAsnEApsInfo rightDevEApsInfo = new QAsnEApsInfo();

	/** 对象扩展属性 */
	public QAsnNVSList poExAttrList = null;

	public QAsnEApsGroupInfo()
	{
	}

	/**
	 * Deep-copies arg through the QAsnEApsInfo and QAsnNVSList copy constructors; the extension
	 * list is copied only when arg has one.
	 */
	public QAsnEApsGroupInfo(QAsnEApsGroupInfo arg)
	{
		leftDevEApsInfo = new QAsnEApsInfo(arg.leftDevEApsInfo);
		rightDevEApsInfo = new QAsnEApsInfo(arg.rightDevEApsInfo);
		if (arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The left device is written before the right, and deserialize reads them in the same
		// order.
		leftDevEApsInfo.serialize(enc);
		rightDevEApsInfo.serialize(enc);
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decodes into the device objects already held rather than creating new ones.
		leftDevEApsInfo.deserialize(dec);
		rightDevEApsInfo.deserialize(dec);
		// Matches the optional write in serialize: the list is decoded only when isNextOptional
		// returns false for that tag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested device dumps get indent + 2, so their inner lines sit two spaces deeper than this
	 * object's field labels.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("leftDevEApsInfo = ");
		leftDevEApsInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}

		os.print("rightDevEApsInfo = ");
		rightDevEApsInfo.print(os, indent + 2);
		os.println(',');
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}

			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}

		os.print('}');
		return;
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
		return baos.toString();
	}
}
