/*
 * Holds one SRLG group entry as a SEQUENCE of a mandatory integer value and an optional Integer
 * mask under implicit tag buildTag(2,0). Encoding, decoding and text printing all follow the same
 * field order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrlgGroup implements FStruct
{
	/**
	 * Kept as a BigInteger, so unlike the Integer fields it is encoded and decoded without
	 * truncation; print expects it to be non-null.
	 */
	public BigInteger iTeIfSrlgValue;
	public Integer poOperMask = null;

	public QAsnSrlgGroup()
	{
	}

	/**
	 * Shares both value references with arg; BigInteger and Integer are immutable, so neither
	 * object can change the other's values.
	 */
	public QAsnSrlgGroup(QAsnSrlgGroup arg)
	{
		iTeIfSrlgValue = arg.iTeIfSrlgValue;
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iTeIfSrlgValue);
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iTeIfSrlgValue = dec.deserializeInteger();
		// The mask is read only when isNextOptional returns false; otherwise it keeps its prior
		// value. It is preset to 0, so a null decoded integer yields 0.
		if (!(dec.isNextOptional(Decoder.buildTag(2,0)))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poOperMask = bi.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iTeIfSrlgValue = ");
		os.print(iTeIfSrlgValue.toString());
		os.println(',');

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
