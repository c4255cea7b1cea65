/*
 * Encodes a userID followed by objIDList as one sequence, reads them back in the same order, and
 * prints them as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetIPMonObjReq implements FStruct {
	public int userID;
	public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();

	public AsnPfmGetIPMonObjReq() {}

	/**
	 * The ID list is rebuilt with its copy constructor rather than shared with arg.
	 */
	public AsnPfmGetIPMonObjReq(AsnPfmGetIPMonObjReq arg) {
		userID = arg.userID;
		objIDList = new AsnPfmMonObjIDList(arg.objIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		objIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		objIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * userID ends with a comma; objIDList, the last field, ends with a bare newline before the
	 * closing brace at indent.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetIPMonObjReq --");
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
