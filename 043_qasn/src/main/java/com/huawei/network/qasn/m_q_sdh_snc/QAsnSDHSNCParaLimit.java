/*
 * Holds a limit block of six limit cases and an extended attribute list, each optional and null by
 * default. Each present field is encoded inside one sequence with its own implicit tag built from
 * (2, n), where n runs from 0 for groupNo to 6 for poExAttrList. deserialize checks the same tags
 * in the same order and creates objects only for the fields it finds. The text dump lists present
 * fields only, two spaces deeper than the given indent. Copies build new objects for each non-null
 * field and leave the rest null.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHSNCParaLimit implements FStruct
{

	public QAsnParaLimitCase groupNo;
	public QAsnParaLimitCase groupType;
	public QAsnParaLimitCase initCriteria;
	public QAsnParaLimitCase revertMode;
	public QAsnParaLimitCase wtrTime;
	public QAsnParaLimitCase holdoffTime;
	public QAsnNVSList poExAttrList;

	public QAsnSDHSNCParaLimit()
	{
		super();
		this.groupNo = null;
		this.groupType = null;
		this.initCriteria = null;
		this.revertMode = null;
		this.wtrTime = null;
		this.holdoffTime = null;
		this.poExAttrList = null;
	}

	public QAsnSDHSNCParaLimit(QAsnSDHSNCParaLimit other)
	{
		if (null != other.groupNo)
		{
			this.groupNo = new QAsnParaLimitCase(other.groupNo);
		}
		if (null != other.groupType)
		{
			this.groupType = new QAsnParaLimitCase(other.groupType);
		}
		if (null != other.initCriteria)
		{
			this.initCriteria = new QAsnParaLimitCase(other.initCriteria);
		}
		if (null != other.revertMode)
		{
			this.revertMode = new QAsnParaLimitCase(other.revertMode);
		}
		if (null != other.wtrTime)
		{
			this.wtrTime = new QAsnParaLimitCase(other.wtrTime);
		}
		if (null != other.holdoffTime)
		{
			this.holdoffTime = new QAsnParaLimitCase(other.holdoffTime);
		}
		if (null != other.poExAttrList)
		{
			this.poExAttrList = new QAsnNVSList(other.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Field order and tag numbers here must match deserialize, which checks tags in this same
		// order; a field written out of order would not be matched where deserialize looks for it.
		final int seq_nr = enc.serializeSequence();
		if (null != this.groupNo)
		{
			// A block with every field null encodes as a bare sequence.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.groupNo.serialize(enc);
		}
		if (null != this.groupType)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.groupType.serialize(enc);
		}
		if (null != this.initCriteria)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.initCriteria.serialize(enc);
		}
		if (null != this.revertMode)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.revertMode.serialize(enc);
		}
		if (null != this.wtrTime)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.wtrTime.serialize(enc);
		}
		if (null != this.holdoffTime)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.holdoffTime.serialize(enc);
		}
		if (null != this.poExAttrList)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		// A false answer means the tagged field is next, so it is decoded into a new object; a
		// field not found keeps its current value, null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.groupNo = new QAsnParaLimitCase();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.groupNo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			this.groupType = new QAsnParaLimitCase();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.groupType.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			this.initCriteria = new QAsnParaLimitCase();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.initCriteria.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			this.revertMode = new QAsnParaLimitCase();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.revertMode.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			this.wtrTime = new QAsnParaLimitCase();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.wtrTime.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			this.holdoffTime = new QAsnParaLimitCase();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.holdoffTime.deserialize(dec);
		}
		// poExAttrList uses the last tag, (2, 6), and decodes into a QAsnNVSList rather than a
		// limit case.
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		// Each present field prints on its own line followed by a comma, except poExAttrList,
		// which ends with a plain newline. With indent 0 and only wtrTime set, the output is the
		// header line, then '  wtrTime = ' with that case's text and a comma, then '}'.
		os.println("{ -- SEQUENCE --");
		if (null != this.groupNo)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			os.print("groupNo = ");
			this.groupNo.print(os, indent + 2);
			os.println(',');
		}
		if (null != this.groupType)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			os.print("groupType = ");
			this.groupType.print(os, indent + 2);
			os.println(',');
		}
		if (null != this.initCriteria)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			os.print("initCriteria = ");
			this.initCriteria.print(os, indent + 2);
			os.println(',');
		}
		if (null != this.revertMode)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			os.print("revertMode = ");
			this.revertMode.print(os, indent + 2);
			os.println(',');
		}
		if (null != this.wtrTime)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			os.print("wtrTime = ");
			this.wtrTime.print(os, indent + 2);
			os.println(',');
		}
		if (null != this.holdoffTime)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			os.print("holdoffTime = ");
			this.holdoffTime.print(os, indent + 2);
			os.println(',');
		}
		if (null != this.poExAttrList)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println();
		}
		// The closing brace sits at the caller's indent, two spaces left of the fields.
		for (int ii = 0; ii < indent; ++ii)
		{ os.print(' ');}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		// print writes into an in-memory buffer; closing the stream flushes it before the bytes
		// are turned into a string.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
