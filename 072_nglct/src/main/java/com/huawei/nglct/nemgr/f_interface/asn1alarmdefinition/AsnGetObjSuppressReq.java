/*
 * Encodes userID, an optional progress and objList as one sequence, where progress is present on
 * the wire only when the field is non-null. The optional field is written and read under the same
 * implicit tag built by buildTag(2, 0). On each side the tag is set immediately before the nested
 * serialize or deserialize call, so the two sides must stay in step. The default constructor
 * leaves progress null, so a fresh request carries no progress unless one is assigned.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetObjSuppressReq implements FStruct {
    public int userID;
    public AsnAlmProgress progress;
    public AsnObjList objList;

    public AsnGetObjSuppressReq() {
        progress = null;
        objList = new AsnObjList();
    }

    public AsnGetObjSuppressReq(AsnGetObjSuppressReq arg) {
        userID = arg.userID;
        // Copies progress only when present and keeps null as null; userID is copied by value.
        progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
        objList = new AsnObjList(arg.objList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (progress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        objList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // When isNextOptional returns false for the tag, progress is present and a new object is
        // built to receive it. Otherwise progress keeps its prior value, which is null on a
        // freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        objList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if (progress != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("progress = ");
            progress.print(os, indent + 2);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("objList = ");
        objList.print(os, indent + 2);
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
