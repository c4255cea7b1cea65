/*
 * Carries a userID, an optional AsnAlmProgress and an AsnInhiPairList, encoded as one SEQUENCE in
 * that order. progress is written only when non-null, under the tag from Encoder.buildTag(2, 0).
 * On decode it is created only when the decoder finds that tag next. The list always appears in
 * the encoding, after userID and any progress.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnInhiPairSetReq implements FStruct {


    public int userID;

    // optional, encoded with an implicit context-specific tag 0
    public AsnAlmProgress progress;

    public AsnInhiPairList inhiPairList = new AsnInhiPairList();

    public AsnInhiPairSetReq() {
        progress =null;
    }

    /**
     * A null progress stays null in the copy; otherwise a new AsnAlmProgress is built from it. The
     * list copy shares its AsnInhiPairStru elements with arg.
     */
    public AsnInhiPairSetReq(AsnInhiPairSetReq arg) {
        this.userID = arg.userID;
        this.progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
        this.inhiPairList = new AsnInhiPairList(arg.inhiPairList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        // setNextImplicit is called right before progress.serialize so the tag applies to that one
        // element. A null progress leaves the element out of the encoding entirely.
        if (this.progress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.progress.serialize(enc);
            }
        this.inhiPairList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        // When isNextOptional returns true the field is skipped, and progress keeps its current
        // value, which is null on a freshly built object. Otherwise a new AsnAlmProgress is
        // created and decoded under the same tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.progress.deserialize(dec);
            }
        this.inhiPairList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        // The progress line and its indentation are printed only when progress is non-null.
        if (this.progress != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("progress = ");
            this.progress.print(os, indent + 2);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inhiPairList = ");
        this.inhiPairList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }


}
