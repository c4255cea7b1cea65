/*
 * Carries a set of optional QAsnColumn values named after the non-ID members of QAsnNEClockInfo.
 * serialize writes only the non-null columns, each under an implicit tag numbered 0 to 4 in
 * declaration order. deserialize checks those tags in the same order and creates a column only
 * when one is present. With every field null, nothing is written between the sequence start and
 * finishedBy. The copy constructor copies each present column through its copy constructor, and
 * print lists only present columns.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEClockInfoTemplate implements FStruct
{
	/**
	 * Each field is optional: null leaves it out of both the encoding and the printed text.
	 */
	public QAsnColumn clockFrequencyMode = null;	/* OPTIONAL */
	public QAsnColumn currentClock = null;	/* OPTIONAL */
	public QAsnColumn physicalClockPriorityObjList = null;	/* OPTIONAL */
	public QAsnColumn pTPClockPriorityObjList = null;	/* OPTIONAL */
	public QAsnColumn exAttribList = null;	/* OPTIONAL */

	public QAsnNEClockInfoTemplate() {}

	public QAsnNEClockInfoTemplate(QAsnNEClockInfoTemplate arg)
	{
		if (arg.clockFrequencyMode != null)
		{
			clockFrequencyMode = new QAsnColumn(arg.clockFrequencyMode);
		}
		if (arg.currentClock != null)
		{
			currentClock = new QAsnColumn(arg.currentClock);
		}
		if (arg.physicalClockPriorityObjList != null)
		{
			physicalClockPriorityObjList = new QAsnColumn(arg.physicalClockPriorityObjList);
		}
		if (arg.pTPClockPriorityObjList != null)
		{
			pTPClockPriorityObjList = new QAsnColumn(arg.pTPClockPriorityObjList);
		}
		if (arg.exAttribList != null)
		{
			exAttribList = new QAsnColumn(arg.exAttribList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (clockFrequencyMode != null)
		{
			// The tag must be set immediately before the column is written, because it applies to
			// the next element. Its second argument ties this column to the matching check in
			// deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			clockFrequencyMode.serialize(enc);
		}
		if (currentClock != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			currentClock.serialize(enc);
		}
		if (physicalClockPriorityObjList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			physicalClockPriorityObjList.serialize(enc);
		}
		if (pTPClockPriorityObjList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			pTPClockPriorityObjList.serialize(enc);
		}
		if (exAttribList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			exAttribList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// When the tag is not present the field keeps its value, which is null on a freshly built
		// template but may be stale on a reused one.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A new column is made only once presence is known, so absent columns stay null.
			clockFrequencyMode = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			clockFrequencyMode.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			currentClock = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			currentClock.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			physicalClockPriorityObjList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			physicalClockPriorityObjList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			pTPClockPriorityObjList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			pTPClockPriorityObjList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			exAttribList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			exAttribList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if (clockFrequencyMode != null)
		{
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("clockFrequencyMode = ");
			clockFrequencyMode.print(os, indent+2);
			os.println(',');
		}
		if (currentClock != null)
		{
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("currentClock = ");
			currentClock.print(os, indent+2);
			os.println(',');
		}
		if (physicalClockPriorityObjList != null)
		{
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("physicalClockPriorityObjList = ");
			physicalClockPriorityObjList.print(os, indent+2);
			os.println(',');
		}
		if (pTPClockPriorityObjList != null)
		{
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("pTPClockPriorityObjList = ");
			pTPClockPriorityObjList.print(os, indent+2);
			os.println(',');
		}
		// exAttribList is the only column printed without a trailing comma. If it is null, the
		// previous column's comma ends the last line; for example, with only currentClock set, its
		// line ends in a comma and the brace follows.
		if (exAttribList != null)
		{
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("exAttribList = ");
			exAttribList.print(os, indent+2);
			os.println();
		}
		for (int ii=0; ii<indent; ii++) { os.print(' '); }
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
}
