/*
 * Encodes two int identifiers, three BigInteger position values and up to two optional path
 * numbers as one SEQUENCE. The mandatory members are written and read in a fixed order; pathId1
 * and pathId2 follow only when non-null, each under its own implicit tag, (2, 0) and (2, 1), so
 * the two can be told apart when just one was sent. print and toString produce the indented text
 * form.
 */
package com.huawei.network.qasn.m_q_nmlpfm;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLocationInfo implements FStruct {
	/**
	 * Both int identifiers default to -1 and keep it when the decoder yields no value.
	 */
	public int oneID = -1;
	public int neID = -1;
	public BigInteger cpSlot;
	public BigInteger subSlot;
	public BigInteger portID;
	/**
	 * Null means the optional member is absent and is neither encoded nor printed.
	 */
	public BigInteger pathId1 = null;
	public BigInteger pathId2 = null;

	public QAsnLocationInfo() {
	}

	/**
	 * Reference copies are enough because BigInteger values are immutable; null path ids stay
	 * null.
	 */
	public QAsnLocationInfo(QAsnLocationInfo arg) {
		this.oneID = arg.oneID;
		this.neID = arg.neID;
		this.cpSlot = arg.cpSlot;
		this.subSlot = arg.subSlot;
		this.portID = arg.portID;
		if (arg.pathId1 != null)
			this.pathId1 = arg.pathId1;
		if (arg.pathId2 != null)
			this.pathId2 = arg.pathId2;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The int fields are widened to BigInteger for the encoder; reading them back uses
		// intValue, which keeps only the low 32 bits.
		enc.serializeInteger(BigInteger.valueOf(this.oneID));
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeInteger(this.cpSlot);
		enc.serializeInteger(this.subSlot);
		enc.serializeInteger(this.portID);
		if (this.pathId1 != null) {
			// Setting the implicit tag right before serializeInteger makes it apply to that one
			// integer.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(this.pathId1);
		}
		if (this.pathId2 != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(this.pathId2);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.oneID = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.neID = bi.intValue();
		}
		this.cpSlot = dec.deserializeInteger();
		this.subSlot = dec.deserializeInteger();
		this.portID = dec.deserializeInteger();
		// The two checks run in encoding order, pathId1 then pathId2, matching serialize; each
		// reads its value under the same implicit tag it was written with.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.pathId1 = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.pathId2 = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * cpSlot, subSlot and portID must be non-null because their toString is called; the path lines
	 * appear only for non-null path ids.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oneID = ");
		os.print(this.oneID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("cpSlot = ");
		os.print(this.cpSlot.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("subSlot = ");
		os.print(this.subSlot.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portID = ");
		os.print(this.portID.toString());
		os.println(',');
		if (this.pathId1 != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pathId1 = ");
			os.print(this.pathId1.toString());
			os.println(',');
		}
		if (this.pathId2 != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pathId2 = ");
			os.print(this.pathId2.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
