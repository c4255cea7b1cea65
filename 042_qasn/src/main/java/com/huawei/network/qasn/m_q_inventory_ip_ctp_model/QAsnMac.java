/*
 * Holds four optional fields: a limit list, an extra-attribute list, an integer mask and a byte
 * array. It converts them to and from the fstru encoding as one sequence. serialize writes each
 * non-null field under implicit tags 0 to 3, and deserialize checks the same tags in the same
 * order, creating nested lists only when their tag is present. print writes the present fields as
 * indented text, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMac implements FStruct
{
	public QAsnSAPMacLimitList poMacLimitList;
	public QAsnNVSList poExAttrList;
	public Integer poOperMask;
	public byte[] poIfMac;

	public QAsnMac()
	{
		this.poMacLimitList = null;
		this.poExAttrList = null;
		this.poOperMask = null;
		this.poIfMac = null;
	}

	/**
	 * The lists go through their own copy constructors and the byte array is copied into a new
	 * array. The Integer mask is shared because it is immutable.
	 */
	public QAsnMac(QAsnMac arg)
	{
		if (arg.poMacLimitList != null)
		{ this.poMacLimitList = new QAsnSAPMacLimitList(arg.poMacLimitList); }
		if (arg.poExAttrList != null)
		{ this.poExAttrList = new QAsnNVSList(arg.poExAttrList); }
		if (arg.poOperMask != null)
		{ this.poOperMask = arg.poOperMask; }
		if (arg.poIfMac != null)
		{
			this.poIfMac = new byte[arg.poIfMac.length];
			System.arraycopy(arg.poIfMac, 0, this.poIfMac, 0,
					arg.poIfMac.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// An object with every field null still produces a sequence, just an empty one.
		int seq_nr = enc.serializeSequence();
		if (poMacLimitList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poMacLimitList.serialize(enc);
		}

		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poExAttrList.serialize(enc);
		}

		if (poOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			// The mask is widened to BigInteger for the encoder, so any int value, including
			// negatives, is accepted.
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}

		if (poIfMac != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poIfMac);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Fields whose tag is not reported present are left as they were. A reused instance
		// therefore keeps old values for those fields.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.poMacLimitList = new QAsnSAPMacLimitList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poMacLimitList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poExAttrList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			// Presetting 0 means a present mask whose integer comes back null ends as 0. Non-null
			// values keep only their low 32 bits.
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{ this.poOperMask = bi.intValue(); }
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poIfMac = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Field lines are indented by indent+2 and nested lists print at that depth. The closing brace
	 * is indented by indent and is not followed by a newline.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		if (poMacLimitList != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poMacLimitList = ");
			this.poMacLimitList.print(os, indent + 2);
			os.println(',');
		}

		if (poExAttrList != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}

		if (poOperMask != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());

			os.println(',');
		}
		if (poIfMac != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poIfMac = ");
			os.print(FStruFormat.convertToString(this.poIfMac));
			// poIfMac is the last field, so its line ends with a plain newline and no comma.
			os.println();
		}

		for (ii = 0; ii < indent; ii++)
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

		// Closing flushes the PrintStream so the buffer holds all printed text before it is
		// decoded with the platform default charset.
		ps.close();
		return baos.toString();
	}

}
