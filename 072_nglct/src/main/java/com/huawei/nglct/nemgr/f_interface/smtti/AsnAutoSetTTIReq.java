/*
 * Holds a request of two BigInteger identifiers and an AsnTTIObjList and moves it through the
 * fstru Encoder and Decoder as one sequence. serialize and deserialize walk the fields in the same
 * order: userID, missionID, then the list. Adding or reordering a field therefore means changing
 * both methods, and print as well.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAutoSetTTIReq implements FStruct {

	public BigInteger userID;

	public BigInteger missionID;

	public AsnTTIObjList ttiObjList;

	/**
	 * The list is created here because deserialize fills the existing object in place rather than
	 * replacing it.
	 */
	public AsnAutoSetTTIReq() {
		ttiObjList = new AsnTTIObjList();
	}

	public AsnAutoSetTTIReq(AsnAutoSetTTIReq arg) {
		userID = arg.userID;
		missionID = arg.missionID;
		ttiObjList = new AsnTTIObjList(arg.ttiObjList);
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		// The number returned here marks the open sequence, and finishedBy with the same number
		// closes it, so the fields written in between land inside it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		ttiObjList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		missionID = dec.deserializeInteger();
		ttiObjList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("userID = "); //$NON-NLS-1$
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("missionID = "); //$NON-NLS-1$
		os.print(missionID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("ttiObjList = "); //$NON-NLS-1$
		ttiObjList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
