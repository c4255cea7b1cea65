/*
 * Holds a user ID and a switch list and moves them as one sequence through an Encoder or Decoder,
 * or prints them as indented text. serialize and deserialize must keep the same field order,
 * userID then switchList, since the decoder reads values back in the order they were written.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsUatSwitchReq implements FStruct {
	public int userID;
	public AsnPfmBsUatSwitchList switchList = new AsnPfmBsUatSwitchList();

	public AsnPfmSetBsUatSwitchReq() {
	}

	public AsnPfmSetBsUatSwitchReq(AsnPfmSetBsUatSwitchReq arg) {
		this.userID = arg.userID;
		this.switchList = new AsnPfmBsUatSwitchList(arg.switchList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		switchList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		switchList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Header lines ignore indent while fields sit at indent plus two, so with indent 0 each field
	 * starts two spaces in and the closing brace lands at column 0, with no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmSetBsUatSwitchReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("switchList = ");
		switchList.print(os, indent + 2);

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
