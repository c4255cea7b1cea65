/*
 * Describes a loopback state for the port identified by portIndex, with attrID always present and
 * seven optional values: lowPath, highPath, state, poResult, poExAttrList, poLoopBackPeriod and
 * poCompOperMask. Optional members use null for absence. serialize writes each present one behind
 * its own implicit tag, numbered 0 to 6 in field order, and deserialize checks each tag with
 * isNextOptional in that same order. Integer values travel as BigInteger and are narrowed back
 * with intValue on decode, so the encode and decode sequences and their tags must be kept in step.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortLoopbackState implements FStruct
{
	public QAsnUniResID portIndex = new QAsnUniResID();
	public Integer lowPath = null; //optional
	public Integer highPath = null; //optional
	/**
	 * attrID is written unconditionally. A new instance sends -1, and -1 also stays after
	 * deserialize if the decoder yields null for it.
	 */
	public int attrID = -1;
	public Integer state = null;
	public QAsnErrInfo poResult = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poLoopBackPeriod = null;
	public Integer poCompOperMask = null;

	public QAsnPortLoopbackState()
	{
	}

	/**
	 * portIndex, poResult and poExAttrList are deep-copied through their copy constructors, while
	 * the Integer fields copy references to immutable values. The null checks only skip assigning
	 * null over a field that is already null.
	 */
	public QAsnPortLoopbackState(QAsnPortLoopbackState arg)
	{
		this.portIndex = new QAsnUniResID(arg.portIndex);
		if (arg.lowPath != null)
		{
			this.lowPath = arg.lowPath;
		}
		if (arg.highPath != null)
		{
			this.highPath = arg.highPath;
		}
		this.attrID = arg.attrID;
		if (arg.state != null)
		{
			this.state = arg.state;
		}
		if (arg.poResult != null)
		{
			this.poResult = new QAsnErrInfo(arg.poResult);
		}
		if (arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poLoopBackPeriod != null)
		{
			this.poLoopBackPeriod = arg.poLoopBackPeriod;
		}
		if (arg.poCompOperMask != null)
		{
			this.poCompOperMask = arg.poCompOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		if (this.lowPath != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// Widening an int to BigInteger is exact, so a lowPath of -3 is sent as BigInteger -3.
			enc.serializeInteger(BigInteger.valueOf(this.lowPath.intValue()));
		}
		if (this.highPath != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.highPath.intValue()));
		}
		// attrID has no tag and no null check. It sits between highPath and state in every
		// encoding, which is what lets the decoder read it unconditionally.
		enc.serializeInteger(BigInteger.valueOf(attrID));
		if (this.state != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.state.intValue()));
		}
		if (this.poResult != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poResult.serialize(enc);
		}
		if (this.poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poExAttrList.serialize(enc);
		}
		if (this.poLoopBackPeriod != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(this.poLoopBackPeriod.intValue()));
		}
		if (this.poCompOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// lowPath is marked present as 0 before reading, so if deserializeInteger returns null
			// the field ends up 0 rather than null.
			this.lowPath = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger big = dec.deserializeInteger();
			if ((null != big) )
			{
				// intValue keeps only the low 32 bits: a decoded 4294967301 (2^32 + 5) becomes 5,
				// and 2147483648 becomes -2147483648.
				this.lowPath = big.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			this.highPath = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger big = dec.deserializeInteger();
			if ((null != big) )
			{
				this.highPath = big.intValue();
			}
		}
		// attrID is read without an isNextOptional check because serialize always writes it
		// untagged. If null comes back, attrID keeps its previous value, which is -1 on a fresh
		// object.
		BigInteger big = dec.deserializeInteger();
		if ((null != big) )
		{
			this.attrID = big.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			this.state = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger big1 = dec.deserializeInteger();
			if ((null != big1) )
			{
				this.state = big1.intValue();
			}
		}
		// poResult and poExAttrList are created only when their tag is present, so after decoding
		// null still means absent. The Integer fields differ: they default to 0 once their tag is
		// seen.
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			this.poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			this.poLoopBackPeriod = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger big1 = dec.deserializeInteger();
			if ((null != big1) )
			{
				this.poLoopBackPeriod = big1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger big1 = dec.deserializeInteger();
			if ((null != big1) )
			{
				this.poCompOperMask = big1.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		// Each present optional value gets its own indented line, and attrID always prints as a
		// bare int.
		if (lowPath != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("lowPath = ");
			os.print(lowPath.toString());
			os.println(',');
		}
		if (highPath != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("highPath = ");
			os.print(highPath.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("attrID = ");
		os.print(attrID);
		os.println(',');
		if (state != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("state = ");
			os.print(state.toString());
			os.println(',');
		}
		if (poResult != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (poLoopBackPeriod != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poLoopBackPeriod = ");
			os.print(poLoopBackPeriod.toString());
			os.println(',');
		}
		// poCompOperMask's line ends without a comma, and every earlier field line ends with one.
		if (poCompOperMask != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(poCompOperMask.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Returns the print output at indent 0 as a String, built through an in-memory stream.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
