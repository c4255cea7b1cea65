/*
 * Holds one progress report for a parallel sub-task and converts it to and from an encoded
 * sequence through the Encoder and Decoder passed in. serialize writes the eight mandatory fields
 * in declaration order, then writes additionalID under an implicit tag only when it is non-null.
 * deserialize must read the fields back in exactly that order. print renders a nested text form
 * that toString captures into a String, and AsniMAPParallelTaskProgressReportList calls the same
 * print with a deeper indent.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsniMAPParallelTaskProgressReport implements FStruct {
	/**
	 * The no-argument constructor leaves these mandatory fields null, and print calls toString on
	 * the integer ones, so each must be set before printing.
	 */
	public BigInteger missionID;
	public BigInteger parallelTaskID;
	public BigInteger subTaskID;
	public byte[] parallelTaskName;
	public BigInteger percent;
	public BigInteger remainTime;
	public byte[] strDetail;
	public BigInteger errorCode;
	/**
	 * Optional: null means absent, so nothing is encoded or printed for it.
	 */
	public BigInteger additionalID = null;

	public AsniMAPParallelTaskProgressReport() {
	}

	/**
	 * Copies both byte arrays into fresh buffers, so later edits to one object's bytes don't show
	 * in the other; BigInteger fields are shared, which is harmless because BigInteger is
	 * immutable. arg.parallelTaskName and arg.strDetail must be non-null, since their lengths are
	 * read.
	 */
	public AsniMAPParallelTaskProgressReport(AsniMAPParallelTaskProgressReport arg) {
		missionID = arg.missionID;
		parallelTaskID = arg.parallelTaskID;
		subTaskID = arg.subTaskID;
		parallelTaskName = new byte[arg.parallelTaskName.length];
		System.arraycopy(arg.parallelTaskName, 0, parallelTaskName, 0, arg.parallelTaskName.length);
		percent = arg.percent;
		remainTime = arg.remainTime;
		strDetail = new byte[arg.strDetail.length];
		System.arraycopy(arg.strDetail, 0, strDetail, 0, arg.strDetail.length);
		errorCode = arg.errorCode;
		if (arg.additionalID != null)
			additionalID = arg.additionalID;
	}

	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies the open sequence and is handed to finishedBy once every
		// field has been written.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(missionID);

		enc.serializeInteger(parallelTaskID);

		enc.serializeInteger(subTaskID);

		enc.serializeOctetString(parallelTaskName);

		enc.serializeInteger(percent);

		enc.serializeInteger(remainTime);

		enc.serializeOctetString(strDetail);

		enc.serializeInteger(errorCode);

		if (this.additionalID != null) {
			// The implicit tag is set just before the value it marks, so the decoder can tell
			// additionalID apart from the mandatory integers before it.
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

		// additionalID is read only when isNextOptional returns false for the same tag serialize
		// used; otherwise it keeps its current value, which is null on a newly built object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

			dec.setNextImplicit(Decoder.buildTag(2, 0));
			additionalID = dec.deserializeInteger();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace gets no indent because the caller has already placed the cursor, as the
	 * list's print does; field lines use indent + 2 spaces and the closing brace uses indent. With
	 * indent 0 a report prints '{ -- SEQUENCE --', then lines such as '  missionID = 7,', then '}'
	 * with no newline.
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
		if (this.additionalID != null) {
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

	/**
	 * Prints at indent 0 into an in-memory buffer and returns its text, decoded with the platform
	 * default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
