/*
 * Carries tunnel bandwidth reoptimization settings (two integers, two byte strings and an integer
 * mask) and moves them through the encoder and decoder as a single sequence. serialize and
 * deserialize visit the fields in the same fixed order, and that order is the only thing tying
 * encoded positions to fields, so reordering one without the other misreads data. Integers default
 * to -1 and survive a decode that yields no integer; byte arrays default to null and are
 * overwritten by each decode. print and toString produce a readable indented dump.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelBWReoptAttr implements FStruct {
	public int iReoptimizationType = -1;
	public int iFrequency = -1;
	public byte[] strMaxBandwidth;
	public byte[] strMinBandwidth;
	public int iOperMask = -1;

	public QAsnSdnTunnelBWReoptAttr() {
	}

	/**
	 * Copies the two byte arrays into fresh arrays. Both must be non-null in arg, or reading their
	 * length throws NullPointerException.
	 */
	public QAsnSdnTunnelBWReoptAttr(QAsnSdnTunnelBWReoptAttr arg) {
		this.iReoptimizationType = arg.iReoptimizationType;
		this.iFrequency = arg.iFrequency;
		this.strMaxBandwidth = new byte[arg.strMaxBandwidth.length];
		System.arraycopy(arg.strMaxBandwidth, 0, this.strMaxBandwidth, 0, arg.strMaxBandwidth.length);
		this.strMinBandwidth = new byte[arg.strMinBandwidth.length];
		System.arraycopy(arg.strMinBandwidth, 0, this.strMinBandwidth, 0, arg.strMinBandwidth.length);
		this.iOperMask = arg.iOperMask;
	}

	/**
	 * Encodes iReoptimizationType, iFrequency, strMaxBandwidth, strMinBandwidth and iOperMask in
	 * that order inside one sequence, whose number is passed to finishedBy to close it.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iReoptimizationType));
		enc.serializeInteger(BigInteger.valueOf(this.iFrequency));
		enc.serializeOctetString(this.strMaxBandwidth);
		enc.serializeOctetString(this.strMinBandwidth);
		enc.serializeInteger(BigInteger.valueOf(this.iOperMask));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Each integer is applied only when the decoder returns one, so an absent value leaves the
		// current field (initially -1) in place. A non-null value is narrowed with intValue, which
		// keeps the low 32 bits.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iReoptimizationType = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iFrequency = bi.intValue();
		}
		// Octet strings are assigned without a null check, so a null result clears any earlier
		// value.
		this.strMaxBandwidth = dec.deserializeOctetString();
		this.strMinBandwidth = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iOperMask = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints one field per line at indent + 2 spaces, with a comma after every field but
	 * iOperMask, then the closing brace at indent spaces without a newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iReoptimizationType = ");
		os.print(this.iReoptimizationType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iFrequency = ");
		os.print(this.iFrequency);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strMaxBandwidth = ");
		os.print(FStruFormat.convertToString(this.strMaxBandwidth));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strMinBandwidth = ");
		os.print(FStruFormat.convertToString(this.strMinBandwidth));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iOperMask = ");
		os.print(this.iOperMask);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
