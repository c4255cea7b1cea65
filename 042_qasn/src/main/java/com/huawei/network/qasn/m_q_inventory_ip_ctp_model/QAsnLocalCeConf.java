/*
 * Holds a four-field record: a broadcast-control integer, two byte arrays and an integer mask, all
 * optional. It converts the record to and from the fstru encoding as one sequence. serialize
 * writes each non-null field under implicit tags 0 to 3 in declaration order, and deserialize
 * reads them in that same order, so the two methods must change together. print lists the present
 * fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLocalCeConf implements FStruct
{
	public Integer poMacBroadcast;  		// MAC广播控制
	public byte[] poCeIPAddress;    		// CE ip地址
	public byte[] poCeMacAddress;   		// CE的Mac地址
	public Integer poOperMask;

	public QAsnLocalCeConf()
	{
		this.poMacBroadcast = null;
		this.poCeIPAddress = null;
		this.poCeMacAddress = null;
		this.poOperMask = null;
	}

	/**
	 * The byte arrays are copied into new arrays of the same length, so changing a byte in one
	 * object does not affect the other. The Integer fields are shared, which is harmless because
	 * Integer is immutable.
	 */
	public QAsnLocalCeConf(QAsnLocalCeConf arg)
	{
		if (arg.poMacBroadcast != null)
		{ this.poMacBroadcast = arg.poMacBroadcast; }
		if (arg.poCeIPAddress != null)
		{
			this.poCeIPAddress = new byte[arg.poCeIPAddress.length];
			System.arraycopy(arg.poCeIPAddress, 0, this.poCeIPAddress, 0,
					arg.poCeIPAddress.length);
		}
		if (arg.poCeMacAddress != null)
		{
			this.poCeMacAddress = new byte[arg.poCeMacAddress.length];
			System.arraycopy(arg.poCeMacAddress, 0, this.poCeMacAddress, 0,
					arg.poCeMacAddress.length);
		}
		if (arg.poOperMask != null)
		{ this.poOperMask = arg.poOperMask; }
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// There is no mandatory field, so an all-null object encodes as an empty sequence.
		int seq_nr = enc.serializeSequence();
		if (poMacBroadcast != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poMacBroadcast));
		}
		if (poCeIPAddress != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			// The arrays are written as given. Nothing here checks their length, so an address of
			// any size, including zero bytes, is encoded.
			enc.serializeOctetString(poCeIPAddress);
		}
		if (poCeMacAddress != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(poCeMacAddress);
		}
		if (poOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// The preset of 0 means a present element whose integer decodes to null yields 0, not
			// null. Larger values keep only their low 32 bits.
			this.poMacBroadcast = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{ this.poMacBroadcast = bi.intValue(); }
		}
		// An absent tag leaves the field unchanged, so a fresh instance keeps null. The decoded
		// array is stored directly.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poCeIPAddress = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poCeMacAddress = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{ this.poOperMask = bi.intValue(); }
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		// Field lines are indented by indent+2 and the closing brace by indent, with no trailing
		// newline. For example, indent 2 gives 4 spaces before each field and 2 before the brace.
		os.println("{ -- SEQUENCE --");
		int ii;
		if (poMacBroadcast != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poMacBroadcast = ");
			os.print(this.poMacBroadcast.toString());
			os.println(',');
		}
		if (poCeIPAddress != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poCeIPAddress = ");
			// Byte arrays are rendered through FStruFormat.convertToString instead of being
			// printed as array references.
			os.print(FStruFormat.convertToString(this.poCeIPAddress));
			os.println(',');
		}
		if (poCeMacAddress != null)
		{
			for (ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("poCeMacAddress = ");
			os.print(FStruFormat.convertToString(this.poCeMacAddress));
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
			// The mask is printed last, so its line ends without a comma.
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

		// Closing flushes the PrintStream before the buffered bytes become a String in the
		// platform default charset.
		ps.close();
		return baos.toString();
	}
}
