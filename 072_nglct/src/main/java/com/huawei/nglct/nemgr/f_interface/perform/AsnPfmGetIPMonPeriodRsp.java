/*
 * Encodes result and monPeriodList as one two-field sequence, reads them back in the same order,
 * and prints them as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetIPMonPeriodRsp implements FStruct {
	public int result;
	public AsnPfmIPMonPeriodList monPeriodList = new AsnPfmIPMonPeriodList();

	public AsnPfmGetIPMonPeriodRsp() {}

	/**
	 * Builds a new period list from arg's; result is copied by value.
	 */
	public AsnPfmGetIPMonPeriodRsp(AsnPfmGetIPMonPeriodRsp arg) {
		result = arg.result;
		monPeriodList = new AsnPfmIPMonPeriodList(arg.monPeriodList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		monPeriodList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * The list is filled in place on the instance created at construction, after result is read.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		monPeriodList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * result ends with a comma, monPeriodList with a newline, and then the brace follows at
	 * indent.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetIPMonPeriodRsp --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("monPeriodList = ");
		monPeriodList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
