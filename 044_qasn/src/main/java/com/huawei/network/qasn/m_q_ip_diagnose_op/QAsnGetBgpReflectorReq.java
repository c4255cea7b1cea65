/*
 * Builds a request from an NE identifier list and an optional integer, and encodes it as one
 * sequence. The optional integer is written with an implicit tag only when it is non-null, and on
 * decode it is read only when the decoder's check for that same tag allows it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBgpReflectorReq implements FStruct {

	public QAsnNEIDList neIDList;

	/**
	 * null means absent, and an absent value is neither encoded nor printed.
	 */
	public Integer poBestEffort;



	public QAsnGetBgpReflectorReq() {
		super();
		neIDList = new QAsnNEIDList();
		poBestEffort = null;
	}



	/**
	 * Integer is immutable, so sharing the reference is enough. When arg has none, the field keeps
	 * its default of null.
	 */
	public QAsnGetBgpReflectorReq(QAsnGetBgpReflectorReq arg) {
		super();
		neIDList = new QAsnNEIDList(arg.neIDList);
		if (null != arg.poBestEffort) {
			this.poBestEffort = arg.poBestEffort;

		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.neIDList.serialize(enc);
			// The implicit tag from buildTag(2, 0) must match the one deserialize checks, or the
			// value will not be picked up on decode.
			if (null != this.poBestEffort) {
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				enc.serializeInteger(BigInteger.valueOf(this.poBestEffort));
			}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.neIDList.deserialize(dec);
		// The body runs when isNextOptional returns false for the tag. Otherwise poBestEffort
		// keeps its current value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

			// The placeholder 0 remains if deserializeInteger returns null.
			this.poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger poBestEffortValue = dec.deserializeInteger();
			if (null != poBestEffortValue) {
				this.poBestEffort = poBestEffortValue.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neIDList = "); //$NON-NLS-1$
		this.neIDList.print(os, indent + 2);
		os.println(',');
		// The whole line is skipped when the value is null, and the closing brace then follows the
		// neIDList line.
		if (null != this.poBestEffort) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poBestEffort = "); //$NON-NLS-1$
			os.print(this.poBestEffort.toString());
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
