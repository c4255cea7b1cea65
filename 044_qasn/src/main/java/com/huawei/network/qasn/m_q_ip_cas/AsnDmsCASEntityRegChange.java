/*
 * Holds two integers, a byte string and a change code, encoded as an untagged SEQUENCE in that
 * order and rendered as indented text. serialize and deserialize work by position, so field order
 * is what both sides must agree on. The eChangeType wrapper exists from construction so
 * deserialize can decode into it.
 */
package com.huawei.network.qasn.m_q_ip_cas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDmsCASEntityRegChange implements FStruct {
	public BigInteger iMainType;

	public BigInteger iSubType;

	public byte[] strDescription;

	public AsnDmsCASChangeType eChangeType = new AsnDmsCASChangeType();

	public AsnDmsCASEntityRegChange() {
	}

	/**
	 * Shares the immutable BigIntegers, copies strDescription into a fresh array and eChangeType
	 * into a new wrapper; arg.strDescription must be non-null.
	 */
	public AsnDmsCASEntityRegChange(final AsnDmsCASEntityRegChange arg) {
		iMainType = arg.iMainType;

		iSubType = arg.iSubType;

		strDescription = new byte[arg.strDescription.length];
		System.arraycopy(arg.strDescription, 0, strDescription, 0, arg.strDescription.length);

		eChangeType = new AsnDmsCASChangeType(arg.eChangeType);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iMainType);
		enc.serializeInteger(iSubType);
		enc.serializeOctetString(strDescription);
		eChangeType.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Unlike QAsnUserGroupInfo, this stores the decoded BigInteger directly, so no int range
		// limit applies.
		iMainType = dec.deserializeInteger();
		iSubType = dec.deserializeInteger();
		strDescription = dec.deserializeOctetString();
		eChangeType.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Needs iMainType and iSubType non-null for their toString calls. With indent 4, field labels
	 * start at column 6 and "}" lands at column 4.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMainType = ");
		os.print(iMainType.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iSubType = ");
		os.print(iSubType.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strDescription = ");
		os.print(FStruFormat.convertToString(strDescription));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("eChangeType = ");
		eChangeType.print(os, indent + 2);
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
	 * Runs print at indent 0 into a buffer and decodes it with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
