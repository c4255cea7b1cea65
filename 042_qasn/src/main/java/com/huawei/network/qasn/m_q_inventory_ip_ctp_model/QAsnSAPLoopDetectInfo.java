/*
 * Holds a block priority and an optional operation mask, and moves them through the encoder and
 * decoder as one sequence, with a text dump besides. serialize writes the priority untagged, then
 * writes the mask under an implicit tag built from (2, 0) only when the mask is non-null.
 * deserialize reads the same fields in the same order, so the two methods must change together.
 * print lays the fields out one per line, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSAPLoopDetectInfo implements FStruct {
	public int iBlockPriority;
	public Integer poOperMask;	// optional, tag:0

	public QAsnSAPLoopDetectInfo() {
		// -1 stays in place when deserialize gets null back for the priority.
		iBlockPriority = -1;
		poOperMask = null;
	}

	public QAsnSAPLoopDetectInfo(QAsnSAPLoopDetectInfo src) {
		iBlockPriority = src.iBlockPriority;
		if (src.poOperMask != null) {
			poOperMask = src.poOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iBlockPriority));

		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
			iBlockPriority = bi.intValue();
		}

		// The mask is read only when isNextOptional returns false for this tag; otherwise it keeps
		// its current value, which is null on a fresh object. It is preset to 0, so a null integer
		// from the decoder leaves it at 0 rather than null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger mask = dec.deserializeInteger();
			if (null != mask) {
				poOperMask = mask.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iBlockPriority = ");
		os.print(iBlockPriority);
		os.println(',');

		if (poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);

		print(ps);
		ps.close();

		return baos.toString();
	}
}
