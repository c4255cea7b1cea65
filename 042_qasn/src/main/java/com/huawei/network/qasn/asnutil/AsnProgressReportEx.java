/*
 * A report holding a mission id, a total progress value, a nested list of per-task progress
 * reports and two optional byte strings. serialize and deserialize walk these in the same order
 * inside one sequence and delegate the nested list to its own methods. The optional strings are
 * marked with tags (2, 0) and (2, 1). print nests the list's text inside its own, and toString
 * captures print's output.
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

public class AsnProgressReportEx implements FStruct {

	public BigInteger missionID;
	public BigInteger totalProgress;
	/**
	 * Starts as an empty list, so a fresh instance can deserialize into it or serialize it without
	 * setup.
	 */
	public AsnParallelTaskProgressReportList subTasksProgress = new AsnParallelTaskProgressReportList();
	public byte[] taskName = null;
	public byte[] detailInfo = null;

	public AsnProgressReportEx() {
	}

	public AsnProgressReportEx(AsnProgressReportEx arg) {
		missionID = arg.missionID;
		totalProgress = arg.totalProgress;
		// The list is new, but its element reports are shared with arg; the byte arrays below are
		// copied when present and stay null otherwise.
		subTasksProgress = new AsnParallelTaskProgressReportList(
				arg.subTasksProgress);

		if (arg.taskName != null) {
			taskName = new byte[arg.taskName.length];
			System.arraycopy(arg.taskName, 0, taskName, 0,
					arg.taskName.length);
		}
		if (arg.detailInfo != null) {
			detailInfo = new byte[arg.detailInfo.length];
			System.arraycopy(arg.detailInfo, 0, detailInfo, 0,
					arg.detailInfo.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(missionID);
		enc.serializeInteger(totalProgress);
		subTasksProgress.serialize(enc);
		// Each optional string is written only when non-null and behind its own implicit tag,
		// which lets the decoder tell which of the two follows the list.
		if (taskName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(taskName);
		}
		if (detailInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(detailInfo);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		missionID = dec.deserializeInteger();
		totalProgress = dec.deserializeInteger();
		subTasksProgress.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			taskName = dec.deserializeOctetString();
		}
		// This is checked separately from taskName, so either string, both or neither may be
		// present; a missing one keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			detailInfo = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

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
		os.print("totalProgress = ");
		os.print(totalProgress.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("subTasksProgress = ");
		subTasksProgress.print(os, indent + 2);
		os.println(',');
		if (taskName != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("taskName = ");
			os.print(FStruFormat.convertToString(taskName));
			os.println(',');
		}
		if (detailInfo != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("detailInfo = ");
			os.print(FStruFormat.convertToString(detailInfo));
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
