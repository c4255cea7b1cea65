/*
 * Holds a sequence of two mandatory integers and two optional members, and converts it to and from
 * the fstru encoding and to readable text. serialize and deserialize visit the members in the same
 * declared order, so a change to one must be mirrored in the other. The optional members are
 * written and read under context tags [0] and [1], matching the definition below. print builds the
 * indented text form, and toString captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnVplsUnknowFrameProcess ::= SEQUENCE {
 *		iSingleFrame INTEGER,
 *		iMultiFrame INTEGER,
 *		poOperBit [0] INTEGER OPTIONAL,
 *		poExAttrList [1] QAsnNVSList OPTIONAL
 * }
 */
public class QAsnVplsUnknowFrameProcess implements FStruct
{

	/**
	 * Mandatory; the default constructor sets it to -1 until it is assigned or decoded.
	 */
	public int iSingleFrame;

	public int iMultiFrame;

	/**
	 * null means absent: serialize writes nothing for it and print leaves it out.
	 */
	public Integer poOperBit;

	public QAsnNVSList poExAttrList;

	public QAsnVplsUnknowFrameProcess()
	{
		iSingleFrame = -1;
		iMultiFrame = -1;

		poOperBit = null;
		poExAttrList = null;
	}

	/**
	 * The integers and the immutable Integer are copied by value, while poExAttrList gets a new
	 * list through the QAsnNVSList copy constructor.
	 */
	public QAsnVplsUnknowFrameProcess(QAsnVplsUnknowFrameProcess o)
	{
		iSingleFrame = o.iSingleFrame;
		iMultiFrame = o.iMultiFrame;
		if (o.poOperBit != null)
		{
			poOperBit = o.poOperBit;
		}
		if (o.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(o.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here must be handed to finishedBy so the encoder closes this
		// sequence after the last member.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iSingleFrame));
		enc.serializeInteger(BigInteger.valueOf(iMultiFrame));

		if (poOperBit != null)
		{
			// setNextImplicit applies to the next value written, so it must come directly before
			// serializeInteger; buildTag(2, 0) is the [0] tag of the definition.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperBit));
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger tmp_BigInteger = null;
		tmp_BigInteger = dec.deserializeInteger();
		if (null != tmp_BigInteger)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a
			// null result leaves the field at its prior value, -1 on a fresh object.
			iSingleFrame = tmp_BigInteger.intValue();
		}
		tmp_BigInteger = dec.deserializeInteger();
		if (null != tmp_BigInteger)
		{
			iMultiFrame = tmp_BigInteger.intValue();
		}

		// The optional member is read only when isNextOptional returns false for its tag;
		// otherwise the field stays as it was, null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Preset to 0 so the member counts as present even when deserializeInteger returns
			// null.
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			tmp_BigInteger = dec.deserializeInteger();
			if (null != tmp_BigInteger)
			{
			    poOperBit = tmp_BigInteger.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iSingleFrame = ");
		os.print(iSingleFrame);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iMultiFrame = ");
		os.print(iMultiFrame);
		os.println(',');
		if (poOperBit != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperBit = ");
			os.print(poOperBit.toString());
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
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

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		// Closing the PrintStream flushes it into baos before the bytes are turned into a string
		// using the platform default charset.
		ps.close();
		return baos.toString();
	}
}
