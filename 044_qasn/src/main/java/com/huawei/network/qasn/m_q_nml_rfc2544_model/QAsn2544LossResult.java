/*
 * Holds one loss-result record and converts it to and from an ordered sequence through the encoder
 * and decoder, and also writes it out as indented text. serialize and deserialize handle the
 * fields in the same fixed order. The byte-array and Integer fields are optional and carry
 * implicit tags built from (2, 0) to (2, 6); they are skipped when null or absent. The three int
 * fields are always written, without a tag. print writes a block that the list class nests in its
 * own output, and toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsn2544LossResult implements FStruct
{
	/**
	 * Reference fields are optional: null leaves the element out of both the encoding and the
	 * print output.
	 */
	public byte[] poReveiveNum = null;
	/**
	 * The int fields are mandatory and always encoded; -1 is the value sent if nothing was
	 * assigned.
	 */
	public int iLostValue = -1;
	public int iFrameSize = -1;
	public byte[] poSendNum = null;
	public int iScaleOfTMValue = -1;
	public byte[] poSendRate = null;
	public byte[] poReceiveRate = null;
	public Integer poCompletionStatus = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poLossPrec = null;

	public QAsn2544LossResult()
	{
	}

	/**
	 * arg must not be null. Each byte array is copied into a new array, so later edits to arg's
	 * arrays do not reach this object. The Integer values are shared, which works because Integer
	 * is immutable. The attribute list is rebuilt through the QAsnNVSList copy constructor.
	 */
	public QAsn2544LossResult(QAsn2544LossResult arg)
	{
		if (arg.poReveiveNum != null)
		{
			poReveiveNum = new byte[arg.poReveiveNum.length];
			System.arraycopy(arg.poReveiveNum, 0, poReveiveNum, 0, arg.poReveiveNum.length);
		}
		iLostValue = arg.iLostValue;
		iFrameSize = arg.iFrameSize;
		if (arg.poSendNum != null)
		{
			poSendNum = new byte[arg.poSendNum.length];
			System.arraycopy(arg.poSendNum, 0, poSendNum, 0, arg.poSendNum.length);
		}
		iScaleOfTMValue = arg.iScaleOfTMValue;
		if (arg.poSendRate != null)
		{
			poSendRate = new byte[arg.poSendRate.length];
			System.arraycopy(arg.poSendRate, 0, poSendRate, 0, arg.poSendRate.length);
		}
		if (arg.poReceiveRate != null)
		{
			poReceiveRate = new byte[arg.poReceiveRate.length];
			System.arraycopy(arg.poReceiveRate, 0, poReceiveRate, 0,
					arg.poReceiveRate.length);
		}
		if (arg.poCompletionStatus != null)
			poCompletionStatus = arg.poCompletionStatus;
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.poLossPrec != null)
			poLossPrec = arg.poLossPrec;
	}

	/**
	 * The element order here must match deserialize exactly, because the decoder reads fields by
	 * position. setNextImplicit is called right before each optional element so that its tag goes
	 * with that element.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (poReveiveNum != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poReveiveNum);
		}
		// Untagged mandatory integers; a value that was never assigned goes out as -1.
		enc.serializeInteger(BigInteger.valueOf(iLostValue));
		enc.serializeInteger(BigInteger.valueOf(iFrameSize));
		if (poSendNum != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poSendNum);
		}
		enc.serializeInteger(BigInteger.valueOf(iScaleOfTMValue));
		if (poSendRate != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(poSendRate);
		}
		if (poReceiveRate != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poReceiveRate);
		}
		if (poCompletionStatus != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poCompletionStatus.intValue()));
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poExAttrList.serialize(enc);
		}
		if (poLossPrec != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poLossPrec.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads into this object rather than a new one. An optional field whose element is absent
	 * keeps its previous value, so decoding into a reused instance can leave old data behind. A
	 * mandatory int keeps its earlier value (-1 on a fresh object) when the decoder returns null.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Each optional element is read only when isNextOptional reports false for its tag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poReveiveNum = dec.deserializeOctetString();
		}
		BigInteger lostValue = dec.deserializeInteger();
		if (null != lostValue)
			iLostValue = lostValue.intValue();
		
		BigInteger frameSize = dec.deserializeInteger();
		if (null != frameSize)
			iFrameSize = frameSize.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poSendNum = dec.deserializeOctetString();
		}
		BigInteger scaleValue = dec.deserializeInteger();
		if (null != scaleValue)
			iScaleOfTMValue = scaleValue.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poSendRate = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poReceiveRate = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			// Set to 0 first, so a null from deserializeInteger leaves the field present as 0
			// rather than null.
			poCompletionStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger completionStatus = dec.deserializeInteger();
			if (null != completionStatus)
				poCompletionStatus = completionStatus.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			// The list must exist before its own deserialize can fill it.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			poLossPrec = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger lossPrec = dec.deserializeInteger();
			if (null != lossPrec)
				poLossPrec = lossPrec.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace is written at the current cursor, because callers print the indent first.
	 * Fields are indented by indent + 2 and the closing brace by indent. Null optional fields are
	 * left out, while the int fields always appear.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		if (poReveiveNum != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poReveiveNum = ");
			os.print(FStruFormat.convertToString(poReveiveNum));
			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iLostValue = ");
		os.print(iLostValue);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iFrameSize = ");
		os.print(iFrameSize);
		os.println(',');

		if (poSendNum != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poSendNum = ");
			os.print(FStruFormat.convertToString(poSendNum));
			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iScaleOfTMValue = ");
		os.print(iScaleOfTMValue);
		os.println(',');

		if (poSendRate != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poSendRate = ");
			os.print(FStruFormat.convertToString(poSendRate));
			os.println(',');
		}

		if (poReceiveRate != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poReceiveRate = ");
			os.print(FStruFormat.convertToString(poReceiveRate));
			os.println(',');
		}

		if (poCompletionStatus != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poCompletionStatus = ");
			os.print(poCompletionStatus.toString());
			os.println(',');
		}

		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			// The nested list gets indent + 2 so its lines sit one level deeper than this block's
			// fields.
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}

		if (poLossPrec != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poLossPrec = ");
			os.print(poLossPrec.toString());
			// This field's line ends without a comma.
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		// No newline after the brace; whatever prints next continues on the same line.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		// print writes into an in-memory stream, and the bytes become a String in the platform
		// default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
