/*
 * Describes a request carrying userID, neID, an ELAN index and a VNNI list, encoded as one
 * sequence. serialize and deserialize walk those four members in the same order and have no
 * optional parts, so every member is written and read each time. print gives an indented text form
 * of the same members.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNIList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnModElanVNniReq implements FStruct {
	/**
	 * Starts null and must be set before print, which calls toString on it and on neID.
	 */
	public BigInteger userID;

	public BigInteger neID;

	public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();

	public AsnEthPtnVNNIList elanVNniList = new AsnEthPtnVNNIList();

	public AsnEthPtnModElanVNniReq() {
	}

	/**
	 * The BigInteger ids are shared with arg; BigInteger is immutable, so the copy cannot change
	 * through them. The index and the list are copied through their own constructors.
	 */
	public AsnEthPtnModElanVNniReq(final AsnEthPtnModElanVNniReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
		elanVNniList = new AsnEthPtnVNNIList(arg.elanVNniList);
	}

	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		elanIndex.serialize(enc);
		elanVNniList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		elanIndex.deserialize(dec);
		elanVNniList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("elanIndex = ");
		elanIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("elanVNniList = ");
		elanVNniList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
