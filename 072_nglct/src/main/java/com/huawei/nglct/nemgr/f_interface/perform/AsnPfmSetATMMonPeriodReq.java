/*
 * Carries a request to set ATM monitoring periods for a user. Both fields, userID and a period
 * list, are mandatory and are encoded as one sequence in that order. deserialize must read in the
 * same order serialize writes, and print emits a header line followed by both fields.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @类名 AsnPfmSetATMMonPeriodReq
 * @描述 设置ATM监控周期参数
 */
@Deprecated
public class AsnPfmSetATMMonPeriodReq implements FStruct {
	public AsnPfmSetATMMonPeriodReq() {
	}

	/**
	 * userID is copied by value, and the period list is rebuilt through its copy constructor.
	 */
	public AsnPfmSetATMMonPeriodReq(AsnPfmSetATMMonPeriodReq arg) {
		this.userID = arg.userID;
		this.monPeriodList = new AsnPfmATMMonPeriodList(arg.monPeriodList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		this.monPeriodList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * userID is read as an int, and the period list decodes into the instance created by its field
	 * initializer.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeIntegerAsInt();
		this.monPeriodList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmSetATMMonPeriodReq --");
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("monPeriodList = ");
		this.monPeriodList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public int userID;
	/**
	 * Created eagerly so that deserialize and print work on a fresh instance.
	 */
	public AsnPfmATMMonPeriodList monPeriodList = new AsnPfmATMMonPeriodList();
}
