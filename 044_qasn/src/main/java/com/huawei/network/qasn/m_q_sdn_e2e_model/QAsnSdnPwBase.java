/*
 * Holds twelve integer attributes and moves them through the Encoder and Decoder as one sequence
 * in a fixed order, with the same order in serialize and deserialize. Each field starts at -1, and
 * deserialize overwrites a field only when the decoder returns a non-null value. print renders the
 * fields as an indented, comma-separated block, and toString captures that block as a String, so
 * printing and encoding read the same public fields.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwBase implements FStruct {
	/**
	 * All twelve fields default to -1. They are public and are read and written directly by
	 * callers, with no checks on their range.
	 */
	public int iOID = -1;
	public int iPwe3OID = -1;
	public int iSrcNeID = -1;
	public int iSnkNeID = -1;
	public int iPwDirection = -1;
	public int iPwType = -1;
	public int iPwMorph = -1;
	public int iPwTrailRole = -1;
	public int iSignalType = -1;
	public int iDeployStatus = -1;
	public int iRunningStatus = -1;
	public int iEnableStatus = -1;

	public QAsnSdnPwBase() {
	}

	/**
	 * Copies each of the twelve fields one by one; since all are int, the new object shares
	 * nothing with arg. A field added to the class must also be added here, or copies keep -1 for
	 * it.
	 */
	public QAsnSdnPwBase(QAsnSdnPwBase arg) {
		iOID = arg.iOID;

		iPwe3OID = arg.iPwe3OID;

		iSrcNeID = arg.iSrcNeID;

		iSnkNeID = arg.iSnkNeID;

		iPwDirection = arg.iPwDirection;

		iPwType = arg.iPwType;

		iPwMorph = arg.iPwMorph;

		iPwTrailRole = arg.iPwTrailRole;

		iSignalType = arg.iSignalType;

		iDeployStatus = arg.iDeployStatus;

		iRunningStatus = arg.iRunningStatus;

		iEnableStatus = arg.iEnableStatus;
	}

	/* Encoding method */
	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies this sequence and is passed back to finishedBy once all
		// fields are written.
		int seq_nr = enc.serializeSequence();

		// These twelve calls fix the encoded order. deserialize reads in the same order, so
		// inserting, removing or reordering a call on one side only shifts every later value into
		// the wrong field.
		enc.serializeInteger(java.math.BigInteger.valueOf(iOID));

		enc.serializeInteger(java.math.BigInteger.valueOf(iPwe3OID));

		enc.serializeInteger(java.math.BigInteger.valueOf(iSrcNeID));

		enc.serializeInteger(java.math.BigInteger.valueOf(iSnkNeID));

		enc.serializeInteger(java.math.BigInteger.valueOf(iPwDirection));

		enc.serializeInteger(java.math.BigInteger.valueOf(iPwType));

		enc.serializeInteger(java.math.BigInteger.valueOf(iPwMorph));

		enc.serializeInteger(java.math.BigInteger.valueOf(iPwTrailRole));

		enc.serializeInteger(java.math.BigInteger.valueOf(iSignalType));

		enc.serializeInteger(java.math.BigInteger.valueOf(iDeployStatus));

		enc.serializeInteger(java.math.BigInteger.valueOf(iRunningStatus));

		enc.serializeInteger(java.math.BigInteger.valueOf(iEnableStatus));

		enc.finishedBy(seq_nr);
	}

	/* Decoding method */
	public void deserialize(Decoder dec) throws FStruException {
		// The marker from deserializeSequence is later matched by finishedBy, bracketing the
		// twelve reads below.
		int seq_nr = dec.deserializeSequence();

		// A null from the decoder leaves the current value in place, for example -1 on a new
		// object, or the old value when an existing object is reused. intValue keeps only the low
		// 32 bits, so a value larger than an int wraps.
		java.math.BigInteger tmpiOID = dec.deserializeInteger();
		if (null != tmpiOID) {
			iOID = tmpiOID.intValue();
		}

		java.math.BigInteger tmpiPwe3OID = dec.deserializeInteger();
		if (null != tmpiPwe3OID) {
			iPwe3OID = tmpiPwe3OID.intValue();
		}

		java.math.BigInteger tmpiSrcNeID = dec.deserializeInteger();
		if (null != tmpiSrcNeID) {
			iSrcNeID = tmpiSrcNeID.intValue();
		}

		java.math.BigInteger tmpiSnkNeID = dec.deserializeInteger();
		if (null != tmpiSnkNeID) {
			iSnkNeID = tmpiSnkNeID.intValue();
		}

		java.math.BigInteger tmpiPwDirection = dec.deserializeInteger();
		if (null != tmpiPwDirection) {
			iPwDirection = tmpiPwDirection.intValue();
		}

		java.math.BigInteger tmpiPwType = dec.deserializeInteger();
		if (null != tmpiPwType) {
			iPwType = tmpiPwType.intValue();
		}

		java.math.BigInteger tmpiPwMorph = dec.deserializeInteger();
		if (null != tmpiPwMorph) {
			iPwMorph = tmpiPwMorph.intValue();
		}

		java.math.BigInteger tmpiPwTrailRole = dec.deserializeInteger();
		if (null != tmpiPwTrailRole) {
			iPwTrailRole = tmpiPwTrailRole.intValue();
		}

		java.math.BigInteger tmpiSignalType = dec.deserializeInteger();
		if (null != tmpiSignalType) {
			iSignalType = tmpiSignalType.intValue();
		}

		java.math.BigInteger tmpiDeployStatus = dec.deserializeInteger();
		if (null != tmpiDeployStatus) {
			iDeployStatus = tmpiDeployStatus.intValue();
		}

		java.math.BigInteger tmpiRunningStatus = dec.deserializeInteger();
		if (null != tmpiRunningStatus) {
			iRunningStatus = tmpiRunningStatus.intValue();
		}

		java.math.BigInteger tmpiEnableStatus = dec.deserializeInteger();
		if (null != tmpiEnableStatus) {
			iEnableStatus = tmpiEnableStatus.intValue();
		}

		// Closes the sequence opened above once all twelve integers have been read.
		dec.finishedBy(seq_nr);
	}

	/* Printing method */
	public void print(PrintStream os, int indent) {
		// With indent 4, each field line starts with 6 spaces and the closing brace with 4. Nested
		// blocks print correctly because only the header line ends with a newline before the
		// fields.
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iOID = ");

		os.print(iOID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iPwe3OID = ");

		os.print(iPwe3OID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iSrcNeID = ");

		os.print(iSrcNeID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iSnkNeID = ");

		os.print(iSnkNeID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iPwDirection = ");

		os.print(iPwDirection);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iPwType = ");

		os.print(iPwType);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iPwMorph = ");

		os.print(iPwMorph);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iPwTrailRole = ");

		os.print(iPwTrailRole);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iSignalType = ");

		os.print(iSignalType);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iDeployStatus = ");

		os.print(iDeployStatus);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iRunningStatus = ");

		os.print(iRunningStatus);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');

		os.print("iEnableStatus = ");

		os.print(iEnableStatus);

		// The last field gets a plain newline instead of the comma used on the other lines.
		os.println();

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');

		// No newline follows the brace, so a caller such as a list printer can append a comma or
		// newline after it.
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		// Closing ps flushes it into baos. baos.toString then decodes the bytes using the platform
		// default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();

		return baos.toString();
	}
}

/* end Sequence QAsnSdnPwBase */
