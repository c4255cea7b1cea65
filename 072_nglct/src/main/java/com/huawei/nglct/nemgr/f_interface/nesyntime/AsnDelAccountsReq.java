/*
 * Carries a request made of userID, missionID and a list of NE account entries, encoded as one
 * sequence in that order. For AsnMultiNEUtil, getObjList exposes the account list as the
 * per-element collection. Copying builds a new list through AsnNEAccountList's copy constructor,
 * and print writes each field on its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnMultiNEUtil;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelAccountsReq  implements FStruct, AsnMultiNEUtil{
	public int userID;

	public int missionID;

	public AsnNEAccountList neAccountList = new AsnNEAccountList();

	public AsnDelAccountsReq() {}

	public AsnDelAccountsReq(final AsnDelAccountsReq arg) {
		userID = arg.userID;
		missionID = arg.missionID;
		neAccountList = new AsnNEAccountList(arg.neAccountList);
	}

    @Override
	public void serialize(final Encoder enc) throws FStruException {
		// Fields are written userID, missionID, then the list, and deserialize reads in the same
		// order; changing only one side makes the decoder put values in the wrong fields.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		neAccountList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

    @Override
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = (int)dec.deserializeIntegerAsInt();
		missionID = (int)dec.deserializeIntegerAsInt();
		neAccountList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("userID");
    os.print(" = ");
    os.print(userID);
    os.println(',');
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("missionID");
    os.print(" = ");
    os.print(missionID);
    os.println(',');
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
    os.print("neAccountList");
    os.print(" = ");
    neAccountList.print(os,indent+2);
    os.println();
    for(int ii = 0; ii<indent; ii++) os.print(' ');
    os.print('}');
	}
	public void print(final PrintStream os) { print(os,0); }


    @Override
	public Vector getObjList() {
        // Returns the field itself, not a copy, so changes made through the returned Vector alter
        // this request.
        return neAccountList;
    }

}
