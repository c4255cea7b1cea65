/*
 * Encodes userID, misID and objIDList as one sequence. The two ints are written before the list,
 * deserialize reads them back in that order, and print lays all three out one per line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetRMONAutoRepReq implements FStruct {
	public int userID;
	public int misID;
	public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();

	public AsnPfmGetRMONAutoRepReq() {}

	/**
	 * Both ints are copied by value, and objIDList is rebuilt from arg's list.
	 */
	public AsnPfmGetRMONAutoRepReq(AsnPfmGetRMONAutoRepReq arg) {
		userID = arg.userID;
		misID = arg.misID;
		objIDList = new AsnPfmMonObjIDList(arg.objIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(misID);
		objIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Swapping the userID and misID reads would silently exchange their values, since both are
		// plain integers in the encoding.
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		misID = dec.deserializeIntegerAsInt();
		objIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields sit at indent + 2 spaces; the last, objIDList, gets a newline instead of a comma, and
	 * the brace closes at indent.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetRMONAutoRepReq --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("misID = ");
		os.print(misID);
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

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
