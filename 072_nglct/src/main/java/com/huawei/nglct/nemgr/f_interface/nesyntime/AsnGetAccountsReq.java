/*
 * Carries a request made of userID, missionID and an AsnNEIDList, encoded as one sequence in that
 * order. For AsnMultiNEUtil, getObjList does not hand out the NE ID list itself but builds a
 * separate Vector of BigInteger values from it.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnMultiNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAccountsReq  implements FStruct, AsnMultiNEUtil{
	public int userID;

	public int missionID;

	public AsnNEIDList neidList = new AsnNEIDList();

	public AsnGetAccountsReq() {}

	/**
	 * neidList is rebuilt through AsnNEIDList's copy constructor rather than shared by reference
	 * with arg.
	 */
	public AsnGetAccountsReq(final AsnGetAccountsReq arg) {
		userID = arg.userID;
		missionID = arg.missionID;
		neidList = new AsnNEIDList(arg.neidList);
	}

    @Override
	public void serialize(final Encoder enc) throws FStruException {
		// serialize and deserialize must keep the same order, userID, missionID, neidList, or
		// decoded values land in the wrong fields.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		neidList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

    @Override
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = (int)dec.deserializeIntegerAsInt();
		missionID = (int)dec.deserializeIntegerAsInt();
		neidList.deserialize(dec);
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
    os.print("neidList");
    os.print(" = ");
    neidList.print(os,indent+2);
    os.println();
    for(int ii = 0; ii<indent; ii++) os.print(' ');
    os.print('}');
	}
	public void print(final PrintStream os) { print(os,0); }


    @Override
	public Vector getObjList() {
        // Each neidList entry is wrapped with BigInteger.valueOf in index order, so three entries
        // give a new three-element Vector, and adding to or removing from it never touches
        // neidList; an empty neidList gives an empty Vector.
        int isize = neidList.size();
        Vector v = new Vector();
        
        for(int i = 0; i < isize; i++)
        {
            v.add(BigInteger.valueOf(neidList.get(i)));
        }
        
        return v;
    }

}
