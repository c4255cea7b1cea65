/*
 * Carries four mandatory integers and one optional mask as a sequence. serialize and deserialize
 * must handle the members in the same order: the four plain integers first, then poCompOperMask
 * under an implicit tag built from (2,0). print and toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAesLink implements FStruct {
	public int srcVpi;
	public int srcVci;
	public int snkVpi;
	public int snkVci;
	public Integer poCompOperMask;

	/**
	 * Each integer starts at -1, and deserialize leaves -1 in place when the decoder returns null
	 * for that integer.
	 */
	public QAsnAesLink() {
		this.srcVpi = -1;
		this.srcVci = -1;
		this.snkVpi = -1;
		this.snkVci = -1;
		this.poCompOperMask = null;
	}

	/**
	 * poCompOperMask stays null when arg has none; otherwise the Integer reference is shared.
	 */
	public QAsnAesLink(QAsnAesLink arg) {
		this.srcVpi = arg.srcVpi;
		this.srcVci = arg.srcVci;
		this.snkVpi = arg.snkVpi;
		this.snkVci = arg.snkVci;
		if (arg.poCompOperMask != null)
			this.poCompOperMask = arg.poCompOperMask;
	}

	public void serialize(Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();
			// BigInteger.valueOf keeps the sign, so the initial -1 is written as a negative
			// integer.
			enc.serializeInteger(BigInteger.valueOf(this.srcVpi));
			enc.serializeInteger(BigInteger.valueOf(this.srcVci));
			enc.serializeInteger(BigInteger.valueOf(this.snkVpi));
			enc.serializeInteger(BigInteger.valueOf(this.snkVci));
		if (this.poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		// intValue keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE wraps to
		// a negative int.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			this.srcVpi = bi.intValue();
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
			this.srcVci = bi1.intValue();
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2)
			this.snkVpi = bi2.intValue();
		BigInteger bi3 = dec.deserializeInteger();
		if (null != bi3)
			this.snkVci = bi3.intValue();
		// The mask is read only when isNextOptional returns false for tag (2,0). It is set to 0
		// first, so a null from deserializeInteger leaves 0 rather than null.
		if (dec.isNextOptional(Decoder.buildTag(2,0)) == false) {
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger bi4 = dec.deserializeInteger();
			if (null != bi4)
				this.poCompOperMask = bi4.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,
	int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("srcVpi = ");
		os.print(this.srcVpi);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("srcVci = ");
		os.print(this.srcVci);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("snkVpi = ");
		os.print(this.snkVpi);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("snkVci = ");
		os.print(this.snkVci);
		os.println(',');
		// The mask line prints only when the mask is present, while the four integer lines always
		// print.
		if (this.poCompOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os,0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
