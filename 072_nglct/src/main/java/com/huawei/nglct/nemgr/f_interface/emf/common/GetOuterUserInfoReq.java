/*
 * Wraps a single mandatory list of user-and-password entries in a sequence, and hands encoding,
 * decoding and printing of that list to GetOuterUserInfoReqSeqOf.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetOuterUserInfoReq implements FStruct {
    /**
     * serialize, deserialize and print use this field without a null check, so it must stay
     * non-null.
     */
    public GetOuterUserInfoReqSeqOf userName = new GetOuterUserInfoReqSeqOf();

    public GetOuterUserInfoReq() {
        super();
    }

    public GetOuterUserInfoReq(GetOuterUserInfoReq arg) {
        // The new list shares the source's entry objects.
        userName = new GetOuterUserInfoReqSeqOf(arg.userName);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        userName.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The list appends what it reads, so decoding into a used instance adds to the entries it
        // already holds.
        userName.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: GetOuterUserInfoReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userName = ");
        userName.print(os, indent + 2);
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
