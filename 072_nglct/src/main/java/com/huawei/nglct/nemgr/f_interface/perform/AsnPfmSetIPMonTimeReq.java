/*
 * Holds a user ID and a list of IP monitoring times, moved as one sequence through an Encoder or
 * Decoder and printable as indented text. Both directions handle userID before monTimeList, so the
 * order must match in serialize and deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetIPMonTimeReq implements FStruct {
	public int userID;
	public AsnPfmIPMonTimeList monTimeList = new AsnPfmIPMonTimeList();

	public AsnPfmSetIPMonTimeReq() {
	}

	public AsnPfmSetIPMonTimeReq(AsnPfmSetIPMonTimeReq arg) {
		this.userID = arg.userID;
		this.monTimeList = new AsnPfmIPMonTimeList(arg.monTimeList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		monTimeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		monTimeList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 4, userID and monTimeList start six spaces in, the list is printed with indent 6
	 * and the closing brace is at column 4.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmSetIPMonTimeReq --");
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
		os.print("monTimeList = ");
		monTimeList.print(os, indent + 2);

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
