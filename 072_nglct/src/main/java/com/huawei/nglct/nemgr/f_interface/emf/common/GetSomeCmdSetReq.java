/*
 * Encodes, decodes and prints a sequence of a session user identifier and an optional list of
 * integer command-set IDs. The list carries no implicit tag, so serialize writes it with its own
 * sequence-of encoding. deserialize detects the list by asking isNextOptional about the tag built
 * from (0, 16) before reading it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetSomeCmdSetReq implements FStruct {
    public SessionUserID sessionUserID = new SessionUserID();
    /**
     * Null means the list is left out of the encoding and out of print.
     */
    public GetSomeCmdSetReqSeqOf cmdSetIDList = null;

    public GetSomeCmdSetReq() {
        super();
    }

    /**
     * A null source list still becomes an empty, non-null list here, because the list copy
     * constructor counts a null argument as size 0; arg itself must be non-null.
     */
    public GetSomeCmdSetReq(GetSomeCmdSetReq arg) {
        sessionUserID = new SessionUserID(arg.sessionUserID);
        cmdSetIDList = new GetSomeCmdSetReqSeqOf(arg.cmdSetIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        sessionUserID.serialize(enc);
        if (cmdSetIDList != null) {
            cmdSetIDList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        sessionUserID.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            cmdSetIDList = new GetSomeCmdSetReqSeqOf();
            cmdSetIDList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: GetSomeCmdSetReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionUserID = ");
        sessionUserID.print(os, indent + 2);
        os.println(',');
        if (cmdSetIDList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("cmdSetIDList = ");
            cmdSetIDList.print(os, indent + 2);
        }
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
