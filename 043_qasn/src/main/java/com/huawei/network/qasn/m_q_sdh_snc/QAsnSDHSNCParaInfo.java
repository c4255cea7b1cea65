/*
 * Holds a TTP index, a parameter value and an optional limit block, and converts them to and from
 * the fstru encoded form and an indented text dump. serialize writes the parts inside one sequence
 * in fixed order. deserialize reads them back in that order into the objects already held in the
 * fields, so ttp and paraValue must be non-null before decoding. print places nested fields two
 * spaces deeper than the given indent, and toString captures print output as a string.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHSNCParaInfo implements FStruct
{

	public QAsnTTPIndex ttp;
	public QAsnSDHSNCPara paraValue;
	public QAsnSDHSNCParaLimit paraLimit;

	public QAsnSDHSNCParaInfo()
	{
		super();
		this.ttp = new QAsnTTPIndex();
		this.paraValue = new QAsnSDHSNCPara();
		// A new entry encodes no limit block until one is assigned.
		this.paraLimit = null;
	}

	public QAsnSDHSNCParaInfo(QAsnSDHSNCParaInfo other)
	{
		this.ttp = new QAsnTTPIndex(other.ttp);
		this.paraValue = new QAsnSDHSNCPara(other.paraValue);
		if (null != other.paraLimit)
		{
			this.paraLimit = new QAsnSDHSNCParaLimit(other.paraLimit);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		this.ttp.serialize(enc);
		this.paraValue.serialize(enc);
		if (null != this.paraLimit)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.paraLimit.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		this.ttp.deserialize(dec);
		this.paraValue.deserialize(dec);
		// A false answer means the limit block is present, and it is decoded with the same (2, 0)
		// tag used by serialize; otherwise paraLimit keeps its current value, null on a fresh
		// instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.paraLimit = new QAsnSDHSNCParaLimit();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.paraLimit.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("ttp = ");
		this.ttp.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("paraValue = ");
		this.paraValue.print(os, indent + 2);
		os.println(',');
		if (null != this.paraLimit)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			os.print("paraLimit = ");
			this.paraLimit.print(os, indent + 2);
			os.println();
		}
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
