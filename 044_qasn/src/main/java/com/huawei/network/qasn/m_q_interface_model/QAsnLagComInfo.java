/*
 * Holds one link aggregation record: NE and group IDs, a byte name and an aggregation type, plus
 * an optional main port, backup port list and error result. It converts the record to and from the
 * fstru encoding as a SEQUENCE. The four mandatory values are written in fixed order, then the
 * optional parts behind implicit tags 0, 1 and 2. The encode and decode order must stay identical.
 * print and toString render the same layout as indented text.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLagComInfo implements FStruct {

	/**
	 * The ints default to -1, and a fresh object keeps that value when the decoder returns null
	 * for the integer.
	 */
	public int neID = -1;
	public int id = -1;
	public byte[] name;
	public int aggrType = -1;
	/**
	 * Optional parts: null means absent, so the part is skipped when encoding and printing.
	 */
	public QAsnLagPortComInfo mainPort = null;
	public QAsnLagPortComInfoList backupPortList = null;
	public QAsnErrInfo poResult = null;

	public QAsnLagComInfo() {
	}

	/**
	 * Deep copy. The name bytes are copied, so arg.name must be non-null; nested parts are copied
	 * through their own copy constructors when present.
	 */
	public QAsnLagComInfo(QAsnLagComInfo arg) {
		neID = arg.neID;
		id = arg.id;
		name = new byte[arg.name.length];
		System.arraycopy(arg.name, 0, name, 0, arg.name.length);
		aggrType = arg.aggrType;
		if (arg.mainPort != null) {
			this.mainPort = new QAsnLagPortComInfo(arg.mainPort);
		}
		if (arg.backupPortList != null) {
			this.backupPortList = new QAsnLagPortComInfoList(arg.backupPortList);
		}
		if (arg.poResult != null) {
			this.poResult = new QAsnErrInfo(arg.poResult);
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();

		// Widened to BigInteger as the encoder requires; -1 is written as a negative integer like
		// any other value.
		enc.serializeInteger(BigInteger.valueOf(neID));

		enc.serializeInteger(BigInteger.valueOf(id));

		enc.serializeOctetString(name);

		enc.serializeInteger(BigInteger.valueOf(aggrType));

		// Each optional part is written only when non-null, behind its own tag number; deserialize
		// checks the same numbers in the same order.
		if (mainPort != null) {
			enc.setNextImplicit(Encoder.buildTag(
					2, 0));
			mainPort.serialize(enc);
		}

		if (backupPortList != null) {
			enc.setNextImplicit(Encoder.buildTag(
					2, 1));
			backupPortList.serialize(enc);
		}

		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(
					2, 2));
			poResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		// A null result leaves neID unchanged. intValue keeps only the low 32 bits, so 2^32 + 5
		// becomes 5.
		BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue) {
			neID = neIDValue.intValue();
		}

		BigInteger idValue = dec.deserializeInteger();
		if (null != idValue) {
			id = idValue.intValue();
		}

		name = dec.deserializeOctetString();

		BigInteger aggrTypeValue = dec.deserializeInteger();
		if (null != aggrTypeValue) {
			aggrType = aggrTypeValue.intValue();
		}

		// The part is decoded only when isNextOptional reports false for its tag; otherwise the
		// field keeps its prior value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				0))) {
			mainPort = new QAsnLagPortComInfo();
			dec.setNextImplicit(Decoder.buildTag(2,
					0));
			mainPort.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2,
				1))) {
			backupPortList = new QAsnLagPortComInfoList();
			dec.setNextImplicit(Decoder.buildTag(2,
					1));
			backupPortList.deserialize(dec);
		}

		// poResult is the last optional part, so the sequence is closed right after it.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				2))) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2,
					2));
			poResult.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields are printed at indent + 2 and nested values are passed indent + 2, so each nesting
	 * level shifts two columns. Only poResult ends its line without a comma.
	 */
	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("id = ");
		os.print(id);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("name = ");
		os.print(FStruFormat.convertToString(name));

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("aggrType = ");
		os.print(aggrType);
		os.println(',');

		if (this.mainPort != null) {
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			os.print("mainPort = ");
			this.mainPort.print(os, indent + 2);

			os.println(',');
		}

		if (this.backupPortList != null) {
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			os.print("backupPortList = ");
			this.backupPortList.print(os, indent + 2);

			os.println(',');
		}

		if (this.poResult != null) {
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			os.print("poResult = ");
			this.poResult.print(os, indent + 2);

			os.println();
		}

		for (int ii = 0; ii < indent; ii += 1)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Captures print(os) in memory; closing the stream flushes it before the bytes are decoded
	 * with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
