/*
 * Holds one link-protocol record: an integer type, up to six optional nested parts and an optional
 * integer mask. It converts the record to and from the fstru Encoder and Decoder as one sequence.
 * serialize writes type first, then each non-null optional field under its own implicit tag.
 * deserialize reads the fields back in the same tag order, building a fresh part for each tag the
 * decoder reports as present. print renders the same fields as indented text, and toString
 * captures that text.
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

public class QAsnLinkProtocol implements FStruct
{
	public int type; // 协议类型
	/**
	 * Each po* field is optional. Null means the field is left out of both the encoding and the
	 * printed text.
	 */
	public QAsnEthCtp poEthCtp;
	public QAsnAtmCtp poAtmCtp;
	public QAsnFRCtp poFRCtp;
	public QAsnCesCtp poCesCtp;
	public QAsnAPInfoList poAPList;
	public QAsnNVSList poExAttrList;
	public Integer poCompOperMask; // 复合链路操作掩码

	public QAsnLinkProtocol()
	{
		// -1 marks a type not yet set. Because type is written on every serialize call, a record
		// encoded before assignment carries -1.
		this.type = -1;
		this.poEthCtp = null;
		this.poAtmCtp = null;
		this.poFRCtp = null;
		this.poCesCtp = null;
		this.poAPList = null;
		this.poExAttrList = null;
		this.poCompOperMask = null;
	}

	/**
	 * Nested parts are rebuilt through their own copy constructors rather than shared. The Integer
	 * mask is shared, which is harmless because Integer is immutable. A null arg throws
	 * NullPointerException.
	 */
	public QAsnLinkProtocol(QAsnLinkProtocol arg)
	{
		this.type = arg.type;
		if (arg.poEthCtp != null)
		{ this.poEthCtp = new QAsnEthCtp(arg.poEthCtp); }
		if (arg.poAtmCtp != null)
		{ this.poAtmCtp = new QAsnAtmCtp(arg.poAtmCtp); }
		if (arg.poFRCtp != null)
		{ this.poFRCtp = new QAsnFRCtp(arg.poFRCtp); }
		if (arg.poCesCtp != null)
		{ this.poCesCtp = new QAsnCesCtp(arg.poCesCtp); }
		if (arg.poAPList != null)
		{ this.poAPList = new QAsnAPInfoList(arg.poAPList); }
		if (arg.poExAttrList != null)
		{ this.poExAttrList = new QAsnNVSList(arg.poExAttrList); }
		if (arg.poCompOperMask != null)
		{ this.poCompOperMask = arg.poCompOperMask; }
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here is handed back to finishedBy at the end. Every field write must
		// sit between those two calls.
		int seq_nr = enc.serializeSequence();
		
		// type has no null check and no tag override, so it always comes first, ahead of every
		// optional field.
		enc.serializeInteger(BigInteger.valueOf(type));

		// optional fields use implicit tags of class 2, numbered in field order
		if (poEthCtp != null)
		{
			// The tag is set immediately before the part's own serialize call. deserialize must
			// expect the same number for the same field, or a round trip puts data in the wrong
			// place.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poEthCtp.serialize(enc);
		}

		if (poAtmCtp != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poAtmCtp.serialize(enc);
		}

		if (poFRCtp != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poFRCtp.serialize(enc);
		}

		if (poCesCtp != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.poCesCtp.serialize(enc);
		}

		if (poAPList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.poAPList.serialize(enc);
		}

		if (poExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poExAttrList.serialize(enc);
		}
		if (poCompOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
		}
		enc.finishedBy(seq_nr);		
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// If this returns null, type keeps whatever it held, which is -1 on a fresh instance.
		// intValue keeps only the low 32 bits, so 2^32+5 would become 5.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{ this.type = bi.intValue(); }

		// A false result is treated as "this tagged field is present". Absent fields are not
		// touched, so decoding into a reused instance keeps their earlier values. The checks run
		// from tag 0 to 6, matching serialize.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.poEthCtp = new QAsnEthCtp();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poEthCtp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			this.poAtmCtp = new QAsnAtmCtp();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poAtmCtp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			this.poFRCtp = new QAsnFRCtp();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poFRCtp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			this.poCesCtp = new QAsnCesCtp();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poCesCtp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			this.poAPList = new QAsnAPInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poAPList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			// The mask is preset to 0. A present element whose integer comes back null therefore
			// ends as 0, not null.
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{ this.poCompOperMask = bi1.intValue(); }
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the "{ -- SEQUENCE --" header, then one line per present field indented by indent+2,
	 * then a closing brace indented by indent with no newline. With indent 4, field lines start
	 * after 6 spaces, nested parts print with indent 6, and the brace sits after 4 spaces.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("type = ");
		// type is printed unconditionally, matching how it is always encoded.
		os.print(type);

		os.println(',');

		if (poEthCtp != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poEthCtp = ");
			// The nested part prints its own block at the deeper indent. The comma that follows
			// ends this field's line.
			this.poEthCtp.print(os, indent + 2);

			os.println(',');
		}

		if (poAtmCtp != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poAtmCtp = ");
			this.poAtmCtp.print(os, indent + 2);

			os.println(',');
		}

		if (poFRCtp != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poFRCtp = ");
			this.poFRCtp.print(os, indent + 2);

			os.println(',');
		}

		if (poCesCtp != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poCesCtp = ");
			this.poCesCtp.print(os, indent + 2);

			os.println(',');
		}

		if (poAPList != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poAPList = ");
			this.poAPList.print(os, indent + 2);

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
		if (poCompOperMask != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());

			// The mask is the last field, so its line ends without a comma.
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

		// Closing flushes the PrintStream into the buffer before the bytes are decoded with the
		// platform default charset.
		ps.close();
		return baos.toString();
	}

}
