/*
 * Holds one split-tunnel record and converts it to and from an encoded SEQUENCE through the fstru
 * Encoder and Decoder, and to indented text. The name is a mandatory octet string written first.
 * The two Integer fields are optional: each is written only when non-null, under its own implicit
 * tag from buildTag(2,0) or buildTag(2,1). serialize and deserialize must visit the fields in the
 * same order, and toString renders through print.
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

public class QAsnSplitTunnelInfo implements FStruct
{
	public byte strTunnelName[];
	public Integer poiTunnelState = null;
	public Integer poOperMask = null;

	public QAsnSplitTunnelInfo()
	{
	}

	/**
	 * Gives the copy its own name array, so arg.strTunnelName must be non-null. The Integer values
	 * are shared, which is enough because Integer is immutable.
	 */
	public QAsnSplitTunnelInfo(QAsnSplitTunnelInfo arg)
	{
		strTunnelName = new byte[arg.strTunnelName.length];
		System.arraycopy(arg.strTunnelName, 0, strTunnelName, 0, arg.strTunnelName.length);
		if (arg.poiTunnelState != null) {
			poiTunnelState = arg.poiTunnelState;
		}

		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strTunnelName);
		if (poiTunnelState != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poiTunnelState.intValue()));
		}

		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		strTunnelName = dec.deserializeOctetString();
		// Read only when isNextOptional returns false for this tag; otherwise the field keeps its
		// current value, which is null on a fresh object. It is preset to 0, so a null decoded
		// integer leaves 0, and intValue keeps only the low 32 bits, so 4294967301 becomes 5.
		if (!(dec.isNextOptional(Decoder.buildTag(2,0)))) {
			poiTunnelState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poiTunnelState = bi.intValue();
			}
		}

		if (!(dec.isNextOptional(Decoder.buildTag(2,1)))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poOperMask = bi.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints no indent before the opening line, since the caller has already positioned the
	 * cursor. Fields go at indent+2 and the closing brace at indent, with no newline after it.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strTunnelName = ");
		os.print(FStruFormat.convertToString(strTunnelName));
		os.println(',');

		if (poiTunnelState != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiTunnelState = ");
			os.print(poiTunnelState.toString());
			os.println(',');
		}

		if (poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
