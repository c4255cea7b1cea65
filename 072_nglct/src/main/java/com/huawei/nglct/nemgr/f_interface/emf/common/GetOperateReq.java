/*
 * Encodes, decodes and prints a sequence of a session user identifier followed by two integers,
 * mainType and subType, all of which are always present. serialize and deserialize visit the
 * fields in that fixed order. deserialize fills the existing sessionUserID in place rather than
 * creating a new one.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetOperateReq implements FStruct {
    /**
     * Starts non-null because serialize, deserialize and print call it without a null check.
     */
    public SessionUserID sessionUserID = new SessionUserID();
    public int mainType;
    public int subType;

    public GetOperateReq() {
        super();
    }

    /**
     * Builds a separate SessionUserID from the source's; arg must be non-null.
     */
    public GetOperateReq(GetOperateReq arg) {
        sessionUserID = new SessionUserID(arg.sessionUserID);
        this.mainType = arg.mainType;
        this.subType = arg.subType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        sessionUserID.serialize(enc);
        enc.serializeInteger(mainType);
        enc.serializeInteger(subType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        sessionUserID.deserialize(dec);
        mainType = dec.deserializeIntegerAsInt();
        subType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 with mainType 3 and subType 7, the field lines read "  mainType = 3," and "
     * subType = 7", followed by "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: GetOperateReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionUserID = ");
        sessionUserID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mainType = ");
        os.print(mainType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("subType = ");
        os.print(subType);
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
