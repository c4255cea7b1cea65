/*
 * Pairs an integer user ID with a list of AsnModifyResGroup entries and encodes them as one fstru
 * sequence. serialize and deserialize handle iUserID first and lstResGroup second, each wrapped in
 * a sequence start and a finishedBy that uses the returned number. print writes the same fields,
 * nesting the list two columns deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchModifyResGroupReq  implements FStruct {
    public AsnBatchModifyResGroupReq() {
    }

    public AsnBatchModifyResGroupReq ( AsnBatchModifyResGroupReq x ) {
        this.iUserID = x.iUserID;
        // The copy gets a new list object, but the list constructor adds x's AsnModifyResGroup
        // objects themselves, so the two requests share their elements.
        this.lstResGroup = new AsnBatchModifyResGroupReqSeqOf(x.lstResGroup);
    }

    public int iUserID;
    public AsnBatchModifyResGroupReqSeqOf lstResGroup = new AsnBatchModifyResGroupReqSeqOf();

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        lstResGroup.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
            throws FStruException {
        // The read order must mirror serialize: the integer first, then the list. Swapping them
        // would decode the list bytes as the ID.
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        lstResGroup.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchModifyResGroupReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("lstResGroup = ");
        lstResGroup.print(os, lev+2);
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
