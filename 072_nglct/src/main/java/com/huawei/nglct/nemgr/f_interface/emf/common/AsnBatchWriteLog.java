/*
 * Combines a SessionUserID with a list of AsnLogInfo entries and encodes them as one fstru
 * sequence. Both nested values encode themselves into the same encoder, sessionUserID first, and
 * deserialize must read them in that same order. print renders both at lev+2, with a comma after
 * the first.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchWriteLog  implements FStruct {
    public AsnBatchWriteLog() {
    }

    public AsnBatchWriteLog ( AsnBatchWriteLog x ) {
        // Both nested values are rebuilt through their copy constructors. The log list's copy
        // still shares its AsnLogInfo elements with x.
        this.sessionUserID = new SessionUserID(x.sessionUserID);
        this.logList = new AsnBatchWriteLogSeqOf(x.logList);
    }

    public SessionUserID sessionUserID = new SessionUserID();
    public AsnBatchWriteLogSeqOf logList = new AsnBatchWriteLogSeqOf();

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        sessionUserID.serialize(enc);
        logList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each nested value reads its own part of the stream, so this order must match serialize
        // exactly.
        sessionUserID.deserialize(dec);
        logList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
     * With lev 2, the fields are indented 4 spaces, the nested values print at level 4, and the
     * closing brace is indented 2.
     */
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchWriteLog --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("sessionUserID = ");
        sessionUserID.print(os, lev+2);
        os.println(',');
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("logList = ");
        logList.print(os, lev+2);
        os.println();
        for (int ii=0; ii < lev; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
}
