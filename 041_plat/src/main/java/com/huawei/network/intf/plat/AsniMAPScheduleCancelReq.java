/*
 * Carries a single integer task ID as a one-field sequence, with matching serialize, deserialize,
 * print and toString.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsniMAPScheduleCancelReq implements FStruct {
	/**
	 * The no-argument constructor leaves this null, and print calls toString on it, so set it
	 * before printing.
	 */
	public BigInteger taskID;

	public AsniMAPScheduleCancelReq() {
	}

	public AsniMAPScheduleCancelReq(AsniMAPScheduleCancelReq arg) {
		taskID = arg.taskID;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(taskID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		taskID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 and taskID 12, this prints '{ -- SEQUENCE --', then '  taskID = 12', then '}'
	 * with no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("taskID = ");
		os.print(taskID.toString());
		os.println();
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
