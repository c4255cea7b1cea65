/*
 * Encodes a userID and two nested lists as one fstru sequence, decodes them back, and prints them
 * as indented text. Each nested list writes, reads and prints its own contents inside the outer
 * sequence, so the outer methods only fix the order: userID, objIDList, then regTypeList. Both
 * directions must share that order. The copy constructor builds new list objects from the source's
 * lists instead of reusing the source's references.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmResetIPRegReq implements FStruct {
    public int userID;
    /**
     * Both lists are created up front so deserialize can fill them in place without first creating
     * them.
     */
    public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();
    public AsnPfmResetIPRegReqSeqOf regTypeList = new AsnPfmResetIPRegReqSeqOf();

    public AsnPfmResetIPRegReq() {}

    public AsnPfmResetIPRegReq(AsnPfmResetIPRegReq arg) {
        this.userID = arg.userID;
        this.objIDList = new AsnPfmMonObjIDList(arg.objIDList);
        this.regTypeList = new AsnPfmResetIPRegReqSeqOf(arg.regTypeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        objIDList.serialize(enc);
        regTypeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        objIDList.deserialize(dec);
        regTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmResetIPRegReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("objIDList = ");
        // The nested print gets indent + 2, so its contents and closing brace sit one level deeper
        // than this sequence's own fields.
        this.objIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("regTypeList = ");
        this.regTypeList.print(os, indent + 2);

        // last argument : don't print ","
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
