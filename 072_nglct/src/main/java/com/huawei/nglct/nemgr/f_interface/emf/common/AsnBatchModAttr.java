/*
 * Holds an integer user ID and a list of AsnResourceReq entries, and converts them to and from the
 * fstru encoding as one sequence. serialize writes the ID and then the list between
 * serializeSequence and its matching finishedBy. deserialize reads them back in that same order,
 * so the two methods must change together. print renders the same two fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Batch Modify Resource Attribute Request info.
 */
@Deprecated
public class AsnBatchModAttr  implements FStruct {
    public AsnBatchModAttr() {
    }

    public AsnBatchModAttr ( AsnBatchModAttr x ) {
        this.iUserID = x.iUserID;
        // The new list's constructor adds the same element objects, so this copy shares every
        // AsnResourceReq with x; editing an element changes both.
        this.aResInfo = new AsnBatchModAttrSeqOf(x.aResInfo);
    }

    public int iUserID;
    public AsnBatchModAttrSeqOf aResInfo = new AsnBatchModAttrSeqOf();

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        aResInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        aResInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
     * With lev 0, the header and the opening brace start at column 0, each field line is indented
     * 2 spaces, the nested list prints at level 2, and the closing brace sits at column 0.
     */
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchModAttr --");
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
        os.print("aResInfo = ");
        aResInfo.print(os, lev+2);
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
