/*
 * Request record made of two integers, userID and missionID, followed by an AsnNEIDList, all
 * encoded as one sequence. serialize and deserialize handle these three in the same fixed order
 * with no optional or tagged parts, so a change to the order in one method must be made in the
 * other. The list encodes its own contents inside the sequence this class opens and closes.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMultiNEAttribReq implements FStruct {

    public int userID;
    public int missionID;
    /**
     * Initialized so that deserialize and print work on a new object without any setup. A caller
     * that sets it to null makes serialize, deserialize and print throw NullPointerException.
     */
    public AsnNEIDList neIDList = new AsnNEIDList();

    public AsnGetMultiNEAttribReq() {
    }

    /**
     * The two ints are copied by value, and neIDList is rebuilt through AsnNEIDList's own copy
     * constructor, so the list object itself is not shared with arg.
     */
    public AsnGetMultiNEAttribReq(AsnGetMultiNEAttribReq arg) {
        this.userID = arg.userID;
        this.missionID = arg.missionID;
        this.neIDList = new AsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        /* save current decoder scope */
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        missionID = dec.deserializeIntegerAsInt();
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetMultiNEAttribReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID");
        os.print(" = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("missionID");
        os.print(" = ");
        os.print(missionID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neIDList");
        os.print(" = ");
        neIDList.print(os, indent + 2);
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
