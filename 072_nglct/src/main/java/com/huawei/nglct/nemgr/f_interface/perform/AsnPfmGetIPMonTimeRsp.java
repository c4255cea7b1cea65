/*
 * Encodes result and monTimeList as one two-field sequence, reads them in the same order, and
 * dumps them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetIPMonTimeRsp implements FStruct {
	public int result;
	public AsnPfmIPMonTimeList monTimeList = new AsnPfmIPMonTimeList();

	public AsnPfmGetIPMonTimeRsp() {}

	public AsnPfmGetIPMonTimeRsp(AsnPfmGetIPMonTimeRsp arg) {
		result = arg.result;
		// The time list is rebuilt from arg's rather than shared.
		monTimeList = new AsnPfmIPMonTimeList(arg.monTimeList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		// finishedBy receives the number serializeSequence returned, which pairs the end of the
		// sequence with its start once the list is written.
		monTimeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		monTimeList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetIPMonTimeRsp --");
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
		os.print("monTimeList = ");
		monTimeList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints with a base indent of 0.
	 */
	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
