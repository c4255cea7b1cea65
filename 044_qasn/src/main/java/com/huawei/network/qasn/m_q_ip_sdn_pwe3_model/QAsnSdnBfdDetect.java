/*
 * Carries two mandatory discriminators and three optional intervals, encodes them as one sequence,
 * decodes them back and prints them as text. A null Integer means the interval is absent:
 * serialize skips it, and deserialize fills it only when isNextOptional reports that its tagged
 * element comes next. Each optional field is written and read with the same tag, built from (2,
 * 0), (2, 1) and (2, 2) in field order. The two mandatory integers come first in both directions,
 * so reading by position lines up.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Sequence
public class QAsnSdnBfdDetect implements FStruct {

	public int ingressDiscriminator;
	public int egressDiscriminator;
	/**
	 * This field is optional, and null means it is not sent; the same rule holds for the next two
	 * fields.
	 */
	public Integer poTxInterval;
	public Integer poRxInterval;
	public Integer poDetectInterval;

	public QAsnSdnBfdDetect() {
		ingressDiscriminator = -1;
		egressDiscriminator = -1;
		poTxInterval = null;
		poRxInterval = null;
		poDetectInterval = null;
	}

	/**
	 * Integer values are immutable, so sharing them with arg is enough. Absent intervals stay at
	 * the field default of null.
	 */
	public QAsnSdnBfdDetect(QAsnSdnBfdDetect arg) {
		ingressDiscriminator = arg.ingressDiscriminator;
		egressDiscriminator = arg.egressDiscriminator;
		if (arg.poTxInterval != null) {
			poTxInterval = arg.poTxInterval;
		}
		if (arg.poRxInterval != null) {
			poRxInterval = arg.poRxInterval;
		}
		if (arg.poDetectInterval != null) {
			poDetectInterval = arg.poDetectInterval;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(ingressDiscriminator));

		enc.serializeInteger(BigInteger.valueOf(egressDiscriminator));

		if (poTxInterval != null) {
			// The tag is set just before the value it labels, so the decoder can tell which
			// optional interval follows. The pair (2, 0) here must match the tag checked in
			// deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poTxInterval.intValue()));
		}

		if (poRxInterval != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poRxInterval.intValue()));
		}

		if (poDetectInterval != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poDetectInterval.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();

		if (null != bi) {
			ingressDiscriminator = bi.intValue();
		}

		bi = dec.deserializeInteger();

		if (null != bi) {
			egressDiscriminator = bi.intValue();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The field is preset to 0 so it counts as present even if the decoder yields null.
			// For example, a present element that decodes to null gives poTxInterval 0, not null.
			poTxInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) {
				poTxInterval = bi2.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poRxInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) {
				poRxInterval = bi2.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poDetectInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) {
				poDetectInterval = bi2.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("ingressDiscriminator = ");
		os.print(ingressDiscriminator);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("egressDiscriminator = ");
		os.print(egressDiscriminator);
		os.println(',');

		// Absent intervals print nothing, so the dump shows only the fields that would be encoded.
		if (poTxInterval != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poTxInterval = ");
			os.print(poTxInterval.toString());
			os.println(',');
		}

		if (poRxInterval != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poRxInterval = ");
			os.print(poRxInterval.toString());
			os.println(',');
		}

		if (poDetectInterval != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poDetectInterval = ");
			os.print(poDetectInterval.toString());
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * The object prints into an in-memory buffer, and closing the stream flushes it. The bytes are
	 * then turned into a string with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
