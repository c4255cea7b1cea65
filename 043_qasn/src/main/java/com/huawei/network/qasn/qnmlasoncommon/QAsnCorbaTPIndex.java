/*
 * Encodes a termination point index as a sequence of a port index, three integers and an optional
 * path list. Serialize and deserialize walk the fields in the same fixed order. The optional list
 * is written under an implicit tag built from (2, 0) only when it is non-null. On decode, that
 * same tag is probed, and the list is created only if the tag is present. Print mirrors that
 * order, with the optional entry shown only when set.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCorbaTPIndex
	implements
		FStruct
{

	public QAsnCorbaTPIndex()
	{
		// The three integer fields default to -1, and the optional list starts absent.
		portIdx = new QAsnPortIndex();
		tpLevel = -1;
		highPath = -1;
		lowPath = -1;
		oPathIDList = null;
	}

	public QAsnCorbaTPIndex(QAsnCorbaTPIndex arg)
	{
		// The port index goes through its own copy constructor, while the list is copied only when
		// the source has one, otherwise it stays null.
		portIdx = new QAsnPortIndex(arg.portIdx);
		tpLevel = arg.tpLevel;
		highPath = arg.highPath;
		lowPath = arg.lowPath;
		if (arg.oPathIDList != null)
			oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		portIdx.serialize(enc);
		// Each int is widened to a BigInteger for encoding, so a default -1 is written as -1.
		enc.serializeInteger(BigInteger.valueOf(tpLevel));
		enc.serializeInteger(BigInteger.valueOf(highPath));
		enc.serializeInteger(BigInteger.valueOf(lowPath));
		if (oPathIDList != null)
		{
			// The implicit tag must be set immediately before the list serializes, so that it
			// replaces the list's own sequence-of tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oPathIDList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		portIdx.deserialize(dec);
		BigInteger tpLevelValue = dec.deserializeInteger();
		// A null result leaves the current value, such as the -1 default; non-null values are
		// truncated to their low 32 bits by intValue.
		if (null != tpLevelValue)
		{
			tpLevel = tpLevelValue.intValue();
		}

		BigInteger highPathValue = dec.deserializeInteger();
		if (null != highPathValue)
		{
			highPath = highPathValue.intValue();
		}

		BigInteger lowPathValue = dec.deserializeInteger();
		if (null != lowPathValue)
		{
			lowPath = lowPathValue.intValue();
		}

		// isNextOptional returning false means the tagged list is present; the same implicit tag
		// must be set again before decoding it.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			oPathIDList = new QAsnOTNLevelPathList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oPathIDList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("portIdx = ");
		portIdx.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("tpLevel = ");
		os.print(tpLevel);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("highPath = ");
		os.print(highPath);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("lowPath = ");
		os.print(lowPath);
		os.println(',');
		// The list line ends with a plain newline, because it is the last possible field.
		if (oPathIDList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("oPathIDList = ");
			oPathIDList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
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
		return baos.toString();
	}

	/**
	 * Written and read first, before the integers.
	 */
	public QAsnPortIndex portIdx;
	public int tpLevel;
	public int highPath;
	public int lowPath;
	/**
	 * Null means absent on the wire.
	 */
	public QAsnOTNLevelPathList oPathIDList;
}
