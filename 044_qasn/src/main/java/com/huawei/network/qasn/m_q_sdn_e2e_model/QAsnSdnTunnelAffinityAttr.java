/*
 * Holds five tunnel affinity fields as a record. serialize writes it to an Encoder as one
 * sequence, and deserialize reads it back from a Decoder in the same field order, so the two
 * methods must be changed together. Integer fields start at -1, and deserialize leaves that value
 * in place whenever the decoder yields no integer. Byte-array fields start null and are replaced
 * outright by whatever the decoder returns. print renders the record as an indented text block,
 * and toString captures that block into a String.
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

public class QAsnSdnTunnelAffinityAttr implements FStruct {
	public int iAffinityType = -1;
	public int iAffinityEnable = -1;
	public byte[] strValue;
	public byte[] strMask;
	public int iOperMask = -1;

	public QAsnSdnTunnelAffinityAttr() {
	}

	/**
	 * Deep-copies the byte arrays so later edits to either object's arrays do not reach the other.
	 * arg and both of its arrays must be non-null, because their lengths are read directly.
	 */
	public QAsnSdnTunnelAffinityAttr(QAsnSdnTunnelAffinityAttr arg) {
		this.iAffinityType = arg.iAffinityType;
		this.iAffinityEnable = arg.iAffinityEnable;
		this.strValue = new byte[arg.strValue.length];
		System.arraycopy(arg.strValue, 0, this.strValue, 0, arg.strValue.length);
		this.strMask = new byte[arg.strMask.length];
		System.arraycopy(arg.strMask, 0, this.strMask, 0, arg.strMask.length);
		this.iOperMask = arg.iOperMask;
	}

	/**
	 * Opens a sequence, writes the fields in declaration order, then closes it with the number
	 * returned by serializeSequence. This order must stay in step with deserialize.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iAffinityType));
		enc.serializeInteger(BigInteger.valueOf(this.iAffinityEnable));
		enc.serializeOctetString(this.strValue);
		enc.serializeOctetString(this.strMask);
		enc.serializeInteger(BigInteger.valueOf(this.iOperMask));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE
			// wraps; for example, 2^32 + 7 becomes 7.
			this.iAffinityType = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iAffinityEnable = bi.intValue();
		}
		this.strValue = dec.deserializeOctetString();
		this.strMask = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iOperMask = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace line is printed without leading spaces, so the caller must already have
	 * positioned the cursor. Each field goes on its own line at indent + 2 spaces, and the closing
	 * brace at indent spaces gets no trailing newline. With indent 0 the fields start at column 2
	 * and the brace at column 0.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iAffinityType = ");
		os.print(this.iAffinityType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iAffinityEnable = ");
		os.print(this.iAffinityEnable);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strValue = ");
		os.print(FStruFormat.convertToString(this.strValue));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strMask = ");
		os.print(FStruFormat.convertToString(this.strMask));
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

	/**
	 * Renders through print at indent 0 into an in-memory buffer, then decodes that buffer with
	 * the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
