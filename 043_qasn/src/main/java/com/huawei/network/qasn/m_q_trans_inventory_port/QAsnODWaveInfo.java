/*
 * Holds three optional Integer fields, waveNo, waveFrequency and waveWidth, and encodes or decodes
 * them as a sequence. Each field appears only when it is non-null, under implicit tags (2, 0), (2,
 * 1) and (2, 2) in that order. deserialize tests each tag in the same order, so an absent element
 * leaves its field as it was. print writes only the non-null fields, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnODWaveInfo implements FStruct {

	public QAsnODWaveInfo() {}

	/**
	 * Integer objects are immutable, so sharing the references gives an independent copy; null
	 * fields stay null.
	 */
	public QAsnODWaveInfo(QAsnODWaveInfo arg) { if (arg.waveNo != null) { waveNo = arg.waveNo; } if (arg.waveFrequency != null) { waveFrequency = arg.waveFrequency; } if (arg.waveWidth != null) { waveWidth = arg.waveWidth; } }

	public Integer waveNo = null;
	public Integer waveFrequency = null;
	public Integer waveWidth = null;

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (waveNo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// The field is unboxed and widened to BigInteger, so any int round-trips unchanged;
			// for example, -5 is written as -5.
			enc.serializeInteger(BigInteger.valueOf(waveNo.intValue()));
		}
		if (waveFrequency != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(waveFrequency.intValue()));
		}
		if (waveWidth != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(waveWidth.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Setting 0 first marks the field as present even if the decoder returns null, so a
			// present element whose integer decodes as null reads back as 0 rather than null.
			waveNo = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				// Only the low 32 bits are kept; for example, 2^32 + 7 becomes 7.
				waveNo = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			waveFrequency = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi) {
				waveFrequency = bi.intValue();
			}
		}
		// The (2, 2) check comes last because the encoder writes waveWidth after the other two
		// fields.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			waveWidth = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			bi = dec.deserializeInteger();
			if (null != bi) {
				waveWidth = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		if (waveNo != null) {
			for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("waveNo = "); os.print(waveNo.toString()); os.println(',');
		}
		if (waveFrequency != null) {
			for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("waveFrequency = "); os.print(waveFrequency.toString()); os.println(',');
		}
		if (waveWidth != null) {
			for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("waveWidth = "); os.print(waveWidth.toString()); os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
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
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
