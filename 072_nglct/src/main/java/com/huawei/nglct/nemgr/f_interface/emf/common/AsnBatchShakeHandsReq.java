/*
 * Wraps one list of UserReq entries in an fstru sequence. serialize opens the sequence, writes the
 * list and closes it with the returned number, and deserialize does the same in reverse. print
 * shows the single field indented two spaces past lev.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchShakeHandsReq  implements FStruct {
    public AsnBatchShakeHandsReq() {
    }

    public AsnBatchShakeHandsReq ( AsnBatchShakeHandsReq x ) {
        // The new list holds x's UserReq objects themselves, not copies.
        this.lstShakeHandsUser = new AsnBatchShakeHandsReqSeqOf(x.lstShakeHandsUser);
    }

    public AsnBatchShakeHandsReqSeqOf lstShakeHandsUser = new AsnBatchShakeHandsReqSeqOf();

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstShakeHandsUser.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The sequence has only this one field, so any field added later must appear at the same
        // position in serialize and deserialize.
        lstShakeHandsUser.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchShakeHandsReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("lstShakeHandsUser = ");
        lstShakeHandsUser.print(os, lev+2);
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
