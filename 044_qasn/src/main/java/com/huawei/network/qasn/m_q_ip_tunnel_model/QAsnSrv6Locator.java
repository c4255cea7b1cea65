/*
 * Holds one SRv6 locator record: a mandatory network element id and locator name, followed by nine
 * optional fields, one of which is a nested QAsnSrv6OpcodeList. serialize writes an optional field
 * only when it is non-null, under implicit tags buildTag(2,0) to buildTag(2,8) in declaration
 * order. deserialize checks the same tags in the same order, so adding or reordering a field means
 * changing both methods, the copy constructor and print together. print emits every present field
 * as a text block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSrv6Locator implements FStruct
{
	/**
	 * Stays -1 until it is set or decoded; on a fresh object it is still -1 after deserialize if
	 * the decoder returns a null integer.
	 */
	public int iNeId = -1;
	/**
	 * Mandatory; the copy constructor reads its length and print formats it, so it must be
	 * non-null.
	 */
	public byte strLocatorName[];
	/**
	 * Optional octet string; null means absent, and an absent value is neither encoded nor
	 * printed.
	 */
	public byte postrIpv6Prefix[] = null;
	public Integer poiMaskLength = null;
	public Integer poiStatic = null;
	public Integer poiStaticLength = null;
	public Integer poiDefaultFlag = null;
	public QAsnSrv6OpcodeList polstSrv6Opcode = null;
	public Integer poOperMask = null;
	public Integer poiArgs = null;
	public Integer poiArgsLength = null;

	public QAsnSrv6Locator()
	{
	}

	/**
	 * Copies both byte arrays into new ones and builds a new opcode list through that list's own
	 * copy constructor. Integer values are shared, since they are immutable.
	 */
	public QAsnSrv6Locator(QAsnSrv6Locator arg)
	{
		iNeId = arg.iNeId;
		strLocatorName = new byte[arg.strLocatorName.length];
		System.arraycopy(arg.strLocatorName, 0, strLocatorName, 0, arg.strLocatorName.length);
		if (arg.postrIpv6Prefix != null) {
			postrIpv6Prefix = new byte[arg.postrIpv6Prefix.length];
			System.arraycopy(arg.postrIpv6Prefix, 0, postrIpv6Prefix, 0, arg.postrIpv6Prefix.length);
		}

		if (arg.poiMaskLength != null) {
			poiMaskLength = arg.poiMaskLength;
		}

		if (arg.poiStatic != null) {
			poiStatic = arg.poiStatic;
		}

		if (arg.poiStaticLength != null) {
			poiStaticLength = arg.poiStaticLength;
		}

		if (arg.poiDefaultFlag != null) {
			poiDefaultFlag = arg.poiDefaultFlag;
		}

		if (arg.polstSrv6Opcode != null) {
			polstSrv6Opcode = new QAsnSrv6OpcodeList(arg.polstSrv6Opcode);
		}

		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}

		if (arg.poiArgs != null) {
			poiArgs = arg.poiArgs;
		}

		if (arg.poiArgsLength != null) {
			poiArgsLength = arg.poiArgsLength;
		}

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iNeId));
		enc.serializeOctetString(strLocatorName);
		if (postrIpv6Prefix != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(postrIpv6Prefix);
		}

		if (poiMaskLength != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(poiMaskLength.intValue()));
		}

		if (poiStatic != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(poiStatic.intValue()));
		}

		if (poiStaticLength != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(BigInteger.valueOf(poiStaticLength.intValue()));
		}

		if (poiDefaultFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(BigInteger.valueOf(poiDefaultFlag.intValue()));
		}

		// The nested list is encoded inside this sequence under tag (2,5), and it writes its own
		// items.
		if (polstSrv6Opcode != null) {
			enc.setNextImplicit(Encoder.buildTag(2,5));
			polstSrv6Opcode.serialize(enc);
		}

		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,6));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		if (poiArgs != null) {
			enc.setNextImplicit(Encoder.buildTag(2,7));
			enc.serializeInteger(BigInteger.valueOf(poiArgs.intValue()));
		}

		if (poiArgsLength != null) {
			enc.setNextImplicit(Encoder.buildTag(2,8));
			enc.serializeInteger(BigInteger.valueOf(poiArgsLength.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// bi is reused for every integer read below. A null result leaves iNeId at its current
		// value, which is -1 on a fresh object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			iNeId = bi.intValue();
		}

		strLocatorName = dec.deserializeOctetString();
		// Each optional block runs only when isNextOptional returns false for its tag. An absent
		// field keeps its current value, so a reused object can carry a value over from an earlier
		// decode.
		if (!(dec.isNextOptional(Decoder.buildTag(2,0)))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			// Unlike the integer fields, this one gets no preset default and takes whatever
			// deserializeOctetString returns.
			postrIpv6Prefix = dec.deserializeOctetString();
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,1)))) {
			// Preset to 0 so that a null decoded integer still leaves the field non-null. A value
			// beyond int range is cut to its low 32 bits, so 4294967301 becomes 5.
			poiMaskLength = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poiMaskLength = bi.intValue();
			}
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,2)))) {
			poiStatic = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poiStatic = bi.intValue();
			}
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,3)))) {
			poiStaticLength = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,3));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poiStaticLength = bi.intValue();
			}
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,4)))) {
			poiDefaultFlag = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,4));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poiDefaultFlag = bi.intValue();
			}
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,5)))) {
			// A fresh list is made before reading, because the list's deserialize appends; this
			// keeps decoded items from joining those of an earlier list object.
			polstSrv6Opcode = new QAsnSrv6OpcodeList();
			dec.setNextImplicit(Decoder.buildTag(2,5));
			polstSrv6Opcode.deserialize(dec);
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,6)))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,6));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poOperMask = bi.intValue();
			}
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,7)))) {
			poiArgs = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,7));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poiArgs = bi.intValue();
			}
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,8)))) {
			poiArgsLength = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,8));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poiArgsLength = bi.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening line takes no indent because the caller has already printed the field name or
	 * the indentation; fields follow at indent+2.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iNeId = ");
		os.print(iNeId);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strLocatorName = ");
		os.print(FStruFormat.convertToString(strLocatorName));
		os.println(',');

		if (postrIpv6Prefix != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrIpv6Prefix = ");
			os.print(FStruFormat.convertToString(postrIpv6Prefix));
			os.println(',');
		}

		if (poiMaskLength != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiMaskLength = ");
			os.print(poiMaskLength.toString());
			os.println(',');
		}

		if (poiStatic != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiStatic = ");
			os.print(poiStatic.toString());
			os.println(',');
		}

		if (poiStaticLength != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiStaticLength = ");
			os.print(poiStaticLength.toString());
			os.println(',');
		}

		if (poiDefaultFlag != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiDefaultFlag = ");
			os.print(poiDefaultFlag.toString());
			os.println(',');
		}

		if (polstSrv6Opcode != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("polstSrv6Opcode = ");
			// The nested list gets indent+2, so its items start at indent+4 and its closing brace
			// sits at indent+2, followed here by a comma.
			polstSrv6Opcode.print(os, indent + 2);
			os.println(',');
		}

		if (poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}

		if (poiArgs != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiArgs = ");
			os.print(poiArgs.toString());
			os.println(',');
		}

		if (poiArgsLength != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiArgsLength = ");
			os.print(poiArgsLength.toString());
			// The last field ends its line without a comma. The closing brace then goes at indent
			// with no newline, leaving the line break to the caller.
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		// Renders through print into an in-memory buffer; closing the PrintStream flushes it
		// before the bytes are turned into a String.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
