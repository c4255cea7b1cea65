/*
 * Holds seven integer settings and moves them through the Encoder and Decoder as one sequence, in
 * a fixed field order that serialize and deserialize must share. Each field starts at -1 and keeps
 * its value whenever the decoder yields null for it. print writes one "name = value" line per
 * field, and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwBFDAttr implements FStruct {
	/**
	 * All seven fields default to -1, and that value is encoded like any other when nothing has
	 * been set.
	 */
	public int iBfdType = -1;
	public int iDetectMultiplier = -1;
	public int iMinReceiveInterval = -1;
	public int iMinSendInterval = -1;
	public int iRemoteVCID = -1;
	public int iAdapterRemoteVCID = -1;
	public int iOperMask = -1;

	public QAsnSdnPwBFDAttr() {
	}

	/**
	 * Copies field by field; all fields are int, so the copy shares no state with arg.
	 */
	public QAsnSdnPwBFDAttr(QAsnSdnPwBFDAttr arg) {
		iBfdType = arg.iBfdType;

		iDetectMultiplier = arg.iDetectMultiplier;

		iMinReceiveInterval = arg.iMinReceiveInterval;

		iMinSendInterval = arg.iMinSendInterval;

		iRemoteVCID = arg.iRemoteVCID;

		iAdapterRemoteVCID = arg.iAdapterRemoteVCID;

		iOperMask = arg.iOperMask;
	}

	/* Encoding method */
	public void serialize(Encoder enc) throws FStruException {
		// The number returned here is handed to finishedBy at the end, which pairs the two calls
		// around this sequence's contents.
		int seq_nr = enc.serializeSequence();

		// The order of these seven calls defines the encoded layout. deserialize reads the values
		// back in the same order, so moving one call on only one side misaligns every field after
		// it.
		enc.serializeInteger(java.math.BigInteger.valueOf(iBfdType));

		enc.serializeInteger(java.math.BigInteger.valueOf(iDetectMultiplier));

		enc.serializeInteger(java.math.BigInteger.valueOf(iMinReceiveInterval));

		enc.serializeInteger(java.math.BigInteger.valueOf(iMinSendInterval));

		enc.serializeInteger(java.math.BigInteger.valueOf(iRemoteVCID));

		enc.serializeInteger(java.math.BigInteger.valueOf(iAdapterRemoteVCID));

		enc.serializeInteger(java.math.BigInteger.valueOf(iOperMask));

		enc.finishedBy(seq_nr);
	}

	/* Decoding method */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// A null result leaves the field unchanged, for example -1 on a new object. intValue keeps
		// only the low 32 bits, so a decoded value above Integer.MAX_VALUE becomes a negative int.
		java.math.BigInteger tmpiBfdType = dec.deserializeInteger();
		if (null != tmpiBfdType) {
			iBfdType = tmpiBfdType.intValue();
		}

		java.math.BigInteger tmpiDetectMultiplier = dec.deserializeInteger();
		if (null != tmpiDetectMultiplier) {
			iDetectMultiplier = tmpiDetectMultiplier.intValue();
		}

		java.math.BigInteger tmpiMinReceiveInterval = dec.deserializeInteger();
		if (null != tmpiMinReceiveInterval) {
			iMinReceiveInterval = tmpiMinReceiveInterval.intValue();
		}

		java.math.BigInteger tmpiMinSendInterval = dec.deserializeInteger();
		if (null != tmpiMinSendInterval) {
			iMinSendInterval = tmpiMinSendInterval.intValue();
		}

		java.math.BigInteger tmpiRemoteVCID = dec.deserializeInteger();
		if (null != tmpiRemoteVCID) {
			iRemoteVCID = tmpiRemoteVCID.intValue();
		}

		java.math.BigInteger tmpiAdapterRemoteVCID = dec
				.deserializeInteger();
		if (null != tmpiAdapterRemoteVCID) {
			iAdapterRemoteVCID = tmpiAdapterRemoteVCID.intValue();
		}

		java.math.BigInteger tmpiOperMask = dec.deserializeInteger();
		if (null != tmpiOperMask) {
			iOperMask = tmpiOperMask.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	/* Printing method */
	public void print(PrintStream os, int indent) {
		// Field lines are indented by indent + 2 spaces and end with a comma, except the last. The
		// closing brace sits at indent spaces with no newline after it, which lets an enclosing
		// printer add a comma or newline. With indent 0, the output begins "{ -- SEQUENCE --",
		// then "  iBfdType = -1,".
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iBfdType = ");

		os.print(iBfdType);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iDetectMultiplier = ");

		os.print(iDetectMultiplier);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iMinReceiveInterval = ");

		os.print(iMinReceiveInterval);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iMinSendInterval = ");

		os.print(iMinSendInterval);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iRemoteVCID = ");

		os.print(iRemoteVCID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iAdapterRemoteVCID = ");

		os.print(iAdapterRemoteVCID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iOperMask = ");

		os.print(iOperMask);

		// The last field ends with a plain newline instead of a comma.
		os.println();

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Closing ps flushes it before the bytes are read. baos.toString decodes them with the
		// platform default charset.
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();

		return baos.toString();
	}
}

/* end Sequence QAsnSdnPwBFDAttr */
