/*
 * Holds a key of three ints, converts it to and from an encoded sequence with the fstru Encoder
 * and Decoder, and prints it as indented text. The ints are written in declaration order, and
 * deserialize must read them in the same order. QAsnVplsAspPGKeyList encodes, decodes and prints
 * lists of these.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsAspPGKey implements FStruct {
	/**
	 * All three ints start at -1, and serialize writes -1 for any that were never set.
	 */
	public int iNeID = -1;
	public int iApsID	= -1;
	public int iPGType	= -1;

	public QAsnVplsAspPGKey() {
	}


	public QAsnVplsAspPGKey(QAsnVplsAspPGKey arg) {
		this.iNeID	= arg.iNeID;
		this.iApsID = arg.iApsID;
		this.iPGType = arg.iPGType;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iNeID));
		enc.serializeInteger(BigInteger.valueOf(this.iApsID));
		enc.serializeInteger(BigInteger.valueOf(this.iPGType));
		enc.finishedBy(seq_nr);
	}

	/**
	 * A null integer from the decoder leaves that field unchanged. BigInteger.intValue keeps only
	 * the low 32 bits, so 2^32 + 7 decodes as 7.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger neIdValue = dec.deserializeInteger();
		if (null != neIdValue)
			this.iNeID = neIdValue.intValue();
		BigInteger apsIdValue = dec.deserializeInteger();
		if (null != apsIdValue)
			this.iApsID = apsIdValue.intValue();
		BigInteger pgTypeValue = dec.deserializeInteger();
		if (null != pgTypeValue)
			this.iPGType = pgTypeValue.intValue();
		dec.finishedBy(seq_nr);
	}


	/**
	 * With indent 0, the output is the header line, then three field lines indented 2 spaces with
	 * the first two ending in a comma, then the closing brace at column 0 with no trailing
	 * newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int	ii = 0; ii < indent	+2; ii++) os.print(' ');
		os.print("iNeID = ");
		os.print(this.iNeID);
		os.println(',');
		for (int	ii = 0; ii < indent	+2; ii++) os.print(' ');
		os.print("iApsID = ");
		os.print(this.iApsID);
		os.println(',');
		for (int	ii = 0; ii < indent	+2; ii++) os.print(' ');
		os.print("iPGType = ");
		os.print(this.iPGType);
		os.println();
		for (int	ii = 0; ii < indent; ii++) os.print(' ');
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
