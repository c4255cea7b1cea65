/*
 * Holds three request values, userId, missionID and modList, and turns them into an encoded
 * sequence, back from one, or into indented text. Both codec methods handle userId before
 * missionID, the reverse of the declaration order, and must change together to stay in step.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeSettingUnlockReq implements FStruct {

    public int missionID;

    public AsnModIdTypeList modList = new AsnModIdTypeList();
    
    public int userId;

    public AsnNeSettingUnlockReq() {
    }

    /**
     * Scalars are copied by value and modList is rebuilt with the AsnModIdTypeList copy
     * constructor, so the copy owns its own list.
     */
    public AsnNeSettingUnlockReq(AsnNeSettingUnlockReq that) {
        this.userId = that.userId;
        this.missionID = that.missionID;
        this.modList = new AsnModIdTypeList((AsnModIdTypeList) that.modList);

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
      enc.serializeInteger(userId);
      enc.serializeInteger(missionID);
        modList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userId = dec.deserializeIntegerAsInt();
        missionID = dec.deserializeIntegerAsInt();
        // The existing modList is filled in place, so it must not be null when deserialize runs;
        // both constructors set it, unless it is reassigned later.
        modList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the header and opening brace sit at column 0, the field lines at column 2,
     * modList prints its contents at indent 2, and the closing brace goes back to column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeSettingUnlockReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(userId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("modList = ");
        modList.print(os, indent + 2);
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
