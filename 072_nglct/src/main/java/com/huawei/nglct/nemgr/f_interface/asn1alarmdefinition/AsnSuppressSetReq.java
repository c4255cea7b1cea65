/*
 * Holds a set request made of a user number, an optional progress value and a list, and encodes or
 * decodes it as one sequence. serialize and deserialize walk the fields in one fixed order, and
 * the optional field is found again only through the tag both of them use. print renders the same
 * fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnFBSuppressSeqOf;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSuppressSetReq implements FStruct {

    public int userID;
    /**
     * Null means absent: nothing is encoded or printed for it, and deserialize assigns it only if
     * the tagged field arrives.
     */
    public AsnAlmProgress progress = null;
    public AsnFBSuppressSeqOf fbList = new AsnFBSuppressSeqOf();

    public AsnSuppressSetReq() {}

    public AsnSuppressSetReq(AsnSuppressSetReq arg) {
        this.userID = arg.userID;
        this.progress = new AsnAlmProgress(arg.progress);
        this.fbList = new AsnFBSuppressSeqOf(arg.fbList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Keep the returned number for finishedBy, which ends this sequence after the list.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);

        if (this.progress != null) {
            // The tag set here must match the one deserialize checks, or a sent progress value
            // would not be recognised.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        fbList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();

        // False means the tagged field is there, so a new object is built and read; when it is
        // missing, progress keeps its prior value.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            this.progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        // The list decodes into the object already held by fbList, after the optional field has
        // been checked.
        fbList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnSuppressSetReq --");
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
        os.print("fbList = ");
        fbList.print(os, indent + 2);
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
