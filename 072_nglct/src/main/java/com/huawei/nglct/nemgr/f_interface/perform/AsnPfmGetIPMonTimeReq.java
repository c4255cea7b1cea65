/*
 * Encodes a userID and an AsnNEIDList as one two-field sequence in fixed order, decodes them back
 * the same way, and prints both as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetIPMonTimeReq implements FStruct {
	public int userID;
	public AsnNEIDList neList = new AsnNEIDList();

	public AsnPfmGetIPMonTimeReq() {}

	public AsnPfmGetIPMonTimeReq(AsnPfmGetIPMonTimeReq arg) {
		userID = arg.userID;
		// neList gets its own AsnNEIDList built from arg's, so the copy does not hold arg's list
		// object.
		neList = new AsnNEIDList(arg.neList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		neList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// userID must be read before neList because serialize writes it first.
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		neList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The nested list is passed indent + 2, the same offset this object uses for its own field
	 * names.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetIPMonTimeReq --");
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
		os.print("neList = ");
		neList.print(os, indent + 2);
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
