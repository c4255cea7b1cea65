/*
 * Holds six optional fields, each null when absent, and converts them to and from a tagged
 * sequence through the encoder and decoder, or to indented text. serialize writes only the
 * non-null fields, each preceded by an implicit tag whose second argument runs from 0 to 5 in
 * field order. deserialize checks the same tags in the same order, so the two methods must stay in
 * step whenever a field is added, removed or reordered. print renders the fields that are set as a
 * nested block, and toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPBBVsiInfo implements FStruct
{

	public Integer poiTag = null;

	public byte[] postrBSMac = null;

	public byte[] postrDSMac = null;

	public QAsnUniResID poBindingBVsiName = null;

	public Integer poOperBit = null;

	public QAsnNVSList poExAttrList = null;

	public QAsnPBBVsiInfo()
	{
		super();
	}

	/**
	 * Copies each non-null field of arg and leaves the others null. Each byte array gets a fresh
	 * array of the same length, so later changes to one object's bytes do not show in the other.
	 * The nested objects go through their own copy constructors.
	 */
	public QAsnPBBVsiInfo(QAsnPBBVsiInfo arg)
	{
		super();

		if (arg.poiTag != null)
		{
			this.poiTag = arg.poiTag;
		}
		if (arg.postrBSMac != null)
		{
			this.postrBSMac = new byte[arg.postrBSMac.length];
			System.arraycopy(arg.postrBSMac, 0, this.postrBSMac, 0,
					arg.postrBSMac.length);
		}
		if (arg.postrDSMac != null)
		{
			this.postrDSMac = new byte[arg.postrDSMac.length];
			System.arraycopy(arg.postrDSMac, 0, this.postrDSMac, 0,
					arg.postrDSMac.length);
		}
		if (arg.poBindingBVsiName != null)
		{
			this.poBindingBVsiName = new QAsnUniResID(arg.poBindingBVsiName);
		}
		if (arg.poOperBit != null)
		{
			this.poOperBit = arg.poOperBit;
		}
		if (arg.poExAttrList != null)
		{
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here identifies this sequence and must be passed back to finishedBy
		// after the last field to close it.
		int seq_nr = enc.serializeSequence();

		if (this.poiTag != null)
		{
			// The implicit tag is set just before the value it applies to. Its second argument
			// matches the field's place in the order and must match the tag that deserialize
			// checks.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poiTag.intValue()));
		}
		if (this.postrBSMac != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(this.postrBSMac);
		}
		if (this.postrDSMac != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(this.postrDSMac);
		}
		if (this.poBindingBVsiName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.poBindingBVsiName.serialize(enc);
		}
		if (this.poOperBit != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(this.poOperBit.intValue()));
		}
		if (this.poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// The block runs only when isNextOptional returns false for tag 0. The field is preset to
		// 0, so a null from deserializeInteger leaves it at 0 rather than null; a decoded value
		// such as 7 replaces it through intValue.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.poiTag = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				this.poiTag = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.postrBSMac = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.postrDSMac = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			// A fresh object is created and then filled by decoding, replacing any earlier value
			// of the field.
			this.poBindingBVsiName = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poBindingBVsiName.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			this.poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				this.poOperBit = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poExAttrList.deserialize(dec);
		}

		// Closes the sequence opened above, using the same number.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		// The opening brace goes on the caller's current line. Field lines are indented by indent
		// + 2 and the closing brace by indent, so nested objects printed with indent + 2 sit one
		// level deeper. With indent 0 and only poiTag set to 5, the output is the brace line, then
		// "  poiTag = 5,", then "}" with no newline after it.
		os.println("{ -- SEQUENCE --");

		if (this.poiTag != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poiTag = ");
			os.print(this.poiTag.toString());
			os.println(',');
		}
		if (this.postrBSMac != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("postrBSMac = ");
			os.print(FStruFormat.convertToString(this.postrBSMac));
			os.println(',');
		}
		if (this.postrDSMac != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("postrDSMac = ");
			os.print(FStruFormat.convertToString(this.postrDSMac));
			os.println(',');
		}
		if (this.poBindingBVsiName != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poBindingBVsiName = ");
			this.poBindingBVsiName.print(os, indent + 2);
			os.println(',');
		}
		if (this.poOperBit != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperBit = ");
			os.print(this.poOperBit.toString());
			os.println(',');
		}
		if (this.poExAttrList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		// print writes into an in-memory buffer. Closing the PrintStream flushes it before the
		// buffer becomes a string in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
