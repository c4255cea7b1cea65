/*
 * Carries a request made of userID, missionID and a list of NE time entries, encoded as one
 * sequence in that order. For AsnMultiNEUtil, getObjList exposes the time list as the per-element
 * collection. Copying builds a new list through AsnNETimeResultList's copy constructor, and print
 * writes each field on its own indented line.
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
public class AsnDelNESyncAttribReq  implements FStruct, AsnMultiNEUtil{
	public int userID;

	public int missionID;

	public AsnNETimeResultList neTimeList = new AsnNETimeResultList();

	public AsnDelNESyncAttribReq() {}

	public AsnDelNESyncAttribReq(final AsnDelNESyncAttribReq arg) {
		userID = arg.userID;
		missionID = arg.missionID;
		neTimeList = new AsnNETimeResultList(arg.neTimeList);
	}

    @Override
	public void serialize(final Encoder enc) throws FStruException {
		// Fields are written userID, missionID, then neTimeList, and deserialize reads in the same
		// order; changing only one side makes the decoder assign values to the wrong fields.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		neTimeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

    @Override
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = (int)dec.deserializeIntegerAsInt();
		missionID = (int)dec.deserializeIntegerAsInt();
		neTimeList.deserialize(dec);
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
    os.print("neTimeList");
    os.print(" = ");
    neTimeList.print(os,indent+2);
    os.println();
    for(int ii = 0; ii<indent; ii++) os.print(' ');
    os.print('}');
	}
	public void print(final PrintStream os) { print(os,0); }

    
    @Override
	public Vector getObjList() {       
        // Returns the field itself, not a copy, so changes made through the returned Vector alter
        // this request.
        return neTimeList;
    }

}
