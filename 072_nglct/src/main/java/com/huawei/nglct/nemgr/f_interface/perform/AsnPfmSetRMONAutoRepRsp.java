/*
 * Holds an integer result and a monitored object ID list, encoded and decoded as one sequence with
 * result first, and printed as indented text. serialize and deserialize each open the sequence,
 * handle both fields, then pass the opening number to finishedBy.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetRMONAutoRepRsp implements FStruct {
	public int result;
	public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();

	public AsnPfmSetRMONAutoRepRsp() {
	}

	public AsnPfmSetRMONAutoRepRsp(AsnPfmSetRMONAutoRepRsp arg) {
		this.result = arg.result;
		this.objIDList = new AsnPfmMonObjIDList(arg.objIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		objIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Replaces result and fills the list object already held in objIDList, which must not be null.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		objIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmSetRMONAutoRepRsp --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("objIDList = ");
		objIDList.print(os, indent + 2);

		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}
}
