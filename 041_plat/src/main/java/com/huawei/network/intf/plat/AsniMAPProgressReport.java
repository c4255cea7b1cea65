/*
 * Holds an overall progress report: a mission ID, a total progress value, a nested list of
 * per-sub-task reports and two optional byte strings. serialize writes the two integers, then has
 * the nested list encode itself inside this sequence, then writes the optional strings under two
 * distinct implicit tags. deserialize reads in the same order and decodes each optional string
 * only when its tag check allows it. print nests the list's output at a deeper indent.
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

public class AsniMAPProgressReport implements FStruct {
	public BigInteger missionID;
	public BigInteger totalProgress;
	/**
	 * Starts as an empty list, so serialize and deserialize can call into it without a null check;
	 * deserialize appends into this existing list.
	 */
	public AsniMAPParallelTaskProgressReportList subTasksProgress = new AsniMAPParallelTaskProgressReportList();
	/**
	 * Optional: null means absent, and nothing is encoded or printed for it; detailInfo follows
	 * the same rule.
	 */
	public byte[] taskName = null;
	public byte[] detailInfo = null;

	public AsniMAPProgressReport() {
	}

	public AsniMAPProgressReport(AsniMAPProgressReport arg) {
		missionID = arg.missionID;
		totalProgress = arg.totalProgress;
		// Builds a new list over the same report objects, so the reports themselves are shared
		// with arg.
		subTasksProgress = new AsniMAPParallelTaskProgressReportList(arg.subTasksProgress);
		if (arg.taskName != null) {
			taskName = new byte[arg.taskName.length];
			System.arraycopy(arg.taskName, 0, taskName, 0, arg.taskName.length);
		}
		if (arg.detailInfo != null) {
			detailInfo = new byte[arg.detailInfo.length];
			System.arraycopy(arg.detailInfo, 0, detailInfo, 0, arg.detailInfo.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(missionID);

		enc.serializeInteger(totalProgress);

		subTasksProgress.serialize(enc);

		// Each optional field has its own tag, (2, 0) and (2, 1), so either one can be left out on
		// its own and the decoder still knows which one follows.
		if (this.taskName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(taskName);
		}

		if (this.detailInfo != null) {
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

		// The checks run in the same order serialize writes, taskName before detailInfo; a field
		// that is not read keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

			dec.setNextImplicit(Decoder.buildTag(2, 0));
			taskName = dec.deserializeOctetString();
		}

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
		// The list's print leaves the cursor just after its closing brace, so the comma lands on
		// that same line.
		os.print("subTasksProgress = ");
		subTasksProgress.print(os, indent + 2);
		os.println(',');
		if (this.taskName != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("taskName = ");
			os.print(FStruFormat.convertToString(taskName));
			os.println(',');
		}
		if (this.detailInfo != null) {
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
