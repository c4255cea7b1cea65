/*
 * A record of eight required fields and one optional integer, additionalID. The required fields
 * are integer ids, percent, remaining time and error code, plus two byte strings. serialize and
 * deserialize walk the fields in one fixed order inside a single sequence, so the field order is
 * the encoded order and both methods must change together. The optional field is marked with tag
 * (2, 0) on both sides and is written only when non-null. print renders every field as indented
 * text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnParallelTaskProgressReport implements FStruct {

	public BigInteger missionID;
	public BigInteger parallelTaskID;
	public BigInteger subTaskID;
	public byte[] parallelTaskName;
	public BigInteger percent;
	public BigInteger remainTime;
	public byte[] strDetail;
	public BigInteger errorCode;
	/**
	 * Null means absent: serialize skips it, print omits its line, and deserialize leaves it
	 * unchanged unless the decoder reports the tagged value.
	 */
	public BigInteger additionalID = null;

	public AsnParallelTaskProgressReport() {
	}

	/**
	 * The byte arrays are copied, so the new report owns them, while the BigInteger values are
	 * shared as immutable objects. Both arrays in arg must be non-null, or reading length throws
	 * NullPointerException.
	 */
	public AsnParallelTaskProgressReport(AsnParallelTaskProgressReport arg) {
		missionID = arg.missionID;
		parallelTaskID = arg.parallelTaskID;
		subTaskID = arg.subTaskID;
		parallelTaskName = new byte[arg.parallelTaskName.length];
		System.arraycopy(arg.parallelTaskName, 0, this.parallelTaskName, 0, arg.parallelTaskName.length);
		percent = arg.percent;
		remainTime = arg.remainTime;
		strDetail = new byte[arg.strDetail.length];
		System.arraycopy(arg.strDetail, 0, this.strDetail, 0, arg.strDetail.length);
		errorCode = arg.errorCode;
		if (arg.additionalID != null) {
			additionalID = arg.additionalID;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(missionID);
		enc.serializeInteger(parallelTaskID);
		enc.serializeInteger(subTaskID);
		enc.serializeOctetString(parallelTaskName);
		enc.serializeInteger(percent);
		enc.serializeInteger(remainTime);
		enc.serializeOctetString(strDetail);
		enc.serializeInteger(errorCode);
		// setNextImplicit comes directly before the value it applies to, and deserialize uses the
		// same tag (2, 0), so changing the tag on one side requires the same change on the other.
		if (additionalID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(additionalID);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		missionID = dec.deserializeInteger();
		parallelTaskID = dec.deserializeInteger();
		subTaskID = dec.deserializeInteger();
		parallelTaskName = dec.deserializeOctetString();
		percent = dec.deserializeInteger();
		remainTime = dec.deserializeInteger();
		strDetail = dec.deserializeOctetString();
		errorCode = dec.deserializeInteger();
		// The optional value is read only when isNextOptional returns false for tag (2, 0);
		// otherwise additionalID keeps its current value, which is null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			additionalID = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints one field per line at indent + 2 spaces and the closing brace at indent; the byte
	 * strings go through FStruFormat.convertToString. Example at indent 0 with missionID 7: the
	 * first two lines are "{ -- SEQUENCE --" and "  missionID = 7,". Each required field must be
	 * non-null.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("missionID = ");
		os.print(missionID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("parallelTaskID = ");
		os.print(parallelTaskID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("subTaskID = ");
		os.print(subTaskID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("parallelTaskName = ");
		os.print(FStruFormat.convertToString(parallelTaskName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("percent = ");
		os.print(percent.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("remainTime = ");
		os.print(remainTime.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strDetail = ");
		os.print(FStruFormat.convertToString(strDetail));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("errorCode = ");
		os.print(errorCode.toString());
		os.println(',');
		if (additionalID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("additionalID = ");
			os.print(additionalID.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
