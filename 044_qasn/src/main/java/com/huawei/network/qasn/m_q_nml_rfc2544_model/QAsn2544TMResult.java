/*
 * Holds one result record with a frame size and an octet-string value. It converts to and from an
 * ordered sequence through the encoder and decoder, and can also be written out as indented text.
 * The two mandatory fields come first, without tags. The six optional fields follow with implicit
 * tags built from (2, 0) to (2, 5), and each is skipped when null or absent. serialize and
 * deserialize must keep the same order, and print follows it too.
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

public class QAsn2544TMResult implements FStruct
{
	/**
	 * iFrameSize is mandatory and is sent as -1 when it was never assigned.
	 */
	public int iFrameSize = -1;
	/**
	 * No default value, so strTMValue must be set before serialize, print or the copy constructor
	 * reads it.
	 */
	public byte[] strTMValue;
	public Integer poIndex = null;
	public byte[] poPrecision = null;
	public Integer poCompletionStatus = null;
	public Integer poLostValue = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poLossPrec = null;

	public QAsn2544TMResult()
	{
	}

	/**
	 * arg.strTMValue must be non-null, since its length is read without a check. Byte arrays are
	 * copied into new arrays, and Integer values are shared because they are immutable.
	 */
	public QAsn2544TMResult(QAsn2544TMResult arg)
	{
		iFrameSize = arg.iFrameSize;
		strTMValue = new byte[arg.strTMValue.length];
		System.arraycopy(arg.strTMValue, 0, strTMValue, 0, arg.strTMValue.length);
		if (arg.poIndex != null)
			poIndex = arg.poIndex;
		if (arg.poPrecision != null)
		{
			poPrecision = new byte[arg.poPrecision.length];
			System.arraycopy(arg.poPrecision, 0, poPrecision, 0,
					arg.poPrecision.length);
		}
		if (arg.poCompletionStatus != null)
			poCompletionStatus = arg.poCompletionStatus;
		if (arg.poLostValue != null)
			poLostValue = arg.poLostValue;
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.poLossPrec != null)
			poLossPrec = arg.poLossPrec;
	}

	/**
	 * Fields are written by position, so this order must stay the same as in deserialize.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iFrameSize));
		// Written without a tag, so it has to stay second, right after the frame size.
		enc.serializeOctetString(strTMValue);
		if (poIndex != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poIndex.intValue()));
		}
		if (poPrecision != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poPrecision);
		}
		if (poCompletionStatus != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poCompletionStatus.intValue()));
		}
		if (poLostValue != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poLostValue.intValue()));
		}
		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poExAttrList.serialize(enc);
		}
		if (poLossPrec != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poLossPrec.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * An optional field is read only when isNextOptional reports false for its tag. Absent fields
	 * keep their earlier value, so decode into a fresh instance.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger frameSize = dec.deserializeInteger();
		if (null != frameSize)
			iFrameSize = frameSize.intValue();
		// Mandatory, read with no presence check.
		strTMValue = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Set to 0 first, so a null integer from the decoder leaves the field present as 0.
			poIndex = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger index = dec.deserializeInteger();
			if (null != index)
				poIndex = index.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poPrecision = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poCompletionStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger completionStatus = dec.deserializeInteger();
			if (null != completionStatus)
				poCompletionStatus = completionStatus.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poLostValue = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger lostValue = dec.deserializeInteger();
			if (null != lostValue)
				poLostValue = lostValue.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			// The list must exist before its own deserialize can fill it.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			poLossPrec = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger lossPrec = dec.deserializeInteger();
			if (null != lossPrec)
				poLossPrec = lossPrec.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace goes at the current cursor. The mandatory fields are always printed, and
	 * optional fields only when non-null.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iFrameSize = ");
		os.print(iFrameSize);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strTMValue = ");
		os.print(FStruFormat.convertToString(strTMValue));
		os.println(',');

		if (poIndex != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poIndex = ");
			os.print(poIndex.toString());
			os.println(',');
		}

		if (poPrecision != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poPrecision = ");
			os.print(FStruFormat.convertToString(poPrecision));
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

		if (poLostValue != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poLostValue = ");
			os.print(poLostValue.toString());
			os.println(',');
		}

		if (poExAttrList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			// The nested list is indented two more columns so its fields sit one level deeper.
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
		// No newline after the brace; the caller decides what follows.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		// The printed text is collected in memory and decoded with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
