/*
 * Holds a request made of a user number, an optional progress value, a slot list and a suppression
 * list, and converts it to or from one encoded sequence. The two codec methods share a field order
 * that both ends must keep, and the optional field is marked with a tag they both use. print lays
 * the same fields out as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSuppressSetSimpleReq implements FStruct {

    public int userID;
    /**
     * Null stands for "not sent": serialize and print skip it, and only deserialize fills it when
     * the tagged field is present.
     */
    public AsnAlmProgress progress = null;
    public AsnNESlotList brdList = new AsnNESlotList();
    public AsnEventSuppressSeqOf suppressList = new AsnEventSuppressSeqOf();

    public AsnSuppressSetSimpleReq() {}

    public AsnSuppressSetSimpleReq(AsnSuppressSetSimpleReq arg) {
        this.userID = arg.userID;
        this.progress = new AsnAlmProgress(arg.progress);
        this.brdList = new AsnNESlotList(arg.brdList);
        this.suppressList = new AsnEventSuppressSeqOf(arg.suppressList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // This number ties the sequence to the finishedBy call that closes it once the suppression
        // list is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);

        if (this.progress != null) {
            // deserialize looks for exactly this tag to decide whether progress was sent, so both
            // sides must change it together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        brdList.serialize(enc);
        suppressList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();

        // A false answer means the field is present, so an object is made and decoded; when it is
        // absent, the field keeps its earlier value, which is null on a new instance.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            this.progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }

        // The two lists are read into their existing objects in the order they were written.
        brdList.deserialize(dec);
        suppressList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnSuppressSetSimpleReq --");
        os.println("{ " + "-- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if (this.progress != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("progress = ");
            progress.print(os, indent + 2);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("brdList = ");
        brdList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("suppressList = ");
        suppressList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
