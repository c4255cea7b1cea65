/*
 * Carries a request of four integer identifiers followed by a VB unit list, encoded as one fstru
 * sequence. The order userID, neID, slotID, missionID, vbUnitList is used by serialize,
 * deserialize and print alike. Inserting or moving a member means changing all three together, or
 * encoded and decoded fields fall out of step. The list member encodes and prints its own entries.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnSetEtherMACDisblReq implements FStruct {
	/**
	 * The four integer fields start null. deserialize or the caller must fill them before print,
	 * which calls toString on each.
	 */
	public BigInteger userID;
	public BigInteger neID;
	public BigInteger slotID;
	public BigInteger missionID;
	public AsnVBUnitList vbUnitList = new AsnVBUnitList();

	public AsnSetEtherMACDisblReq() {
	}

	/**
	 * The integers are shared with arg, which is harmless for immutable BigInteger. The list goes
	 * through its own copy constructor.
	 */
	public AsnSetEtherMACDisblReq(AsnSetEtherMACDisblReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		slotID = arg.slotID;
		missionID = arg.missionID;
		vbUnitList = new AsnVBUnitList(arg.vbUnitList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(slotID);
		// missionID is written between slotID and the list, so deserialize reads it from the same
		// position.
		enc.serializeInteger(missionID);
		vbUnitList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		slotID = dec.deserializeInteger();
		missionID = dec.deserializeInteger();
		// The list is filled in place on the field created at construction rather than being
		// replaced.
		vbUnitList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, the four integers each print at two spaces with a trailing comma, vbUnitList
	 * prints last with a newline, and the closing brace sits at column zero without one.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("slotID = ");
		os.print(slotID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("missionID = ");
		os.print(missionID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("vbUnitList = ");
		vbUnitList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

}
