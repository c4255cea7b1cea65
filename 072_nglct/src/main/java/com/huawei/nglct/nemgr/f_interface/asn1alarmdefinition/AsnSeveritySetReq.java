/*
 * Holds a request made of a user number, an optional progress value, a slot list and a severity
 * list, and turns it into or back from one encoded sequence. serialize and deserialize walk the
 * fields in the same fixed order, so both ends must keep that order for a round trip to work.
 * print writes an indented, readable dump of the same fields.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSeveritySetReq implements FStruct {

    public int userID;
    /**
     * Null stands for "absent": serialize then writes nothing for it, print leaves out its line,
     * and deserialize sets it only when the field is found in the input.
     */
    public AsnAlmProgress progress = null;
    public AsnNESlotList brdList = new AsnNESlotList();
    public AsnEventSeveritySeqOf severityList = new AsnEventSeveritySeqOf();

    public AsnSeveritySetReq() {}

    public AsnSeveritySetReq(AsnSeveritySetReq arg) {
        this.userID = arg.userID;
        this.progress = new AsnAlmProgress(arg.progress);
        this.brdList = new AsnNESlotList(arg.brdList);
        this.severityList = new AsnEventSeveritySeqOf(arg.severityList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here marks the open sequence and must be passed back to finishedBy
        // after every field has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);

        if (this.progress != null) {
            // deserialize checks for this same tag, so changing it on one side alone stops the
            // optional field from being found on the other.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        brdList.serialize(enc);
        severityList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();

        // A false result means the tagged field is present, so an object is made only then; when
        // it is missing, progress stays null or keeps whatever value it held before this call.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            this.progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }

        // Both lists decode into the objects the fields already hold, in the order serialize wrote
        // them.
        brdList.deserialize(dec);
        severityList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnSeveritySetReq --");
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
        os.print("severityList = ");
        severityList.print(os, indent + 2);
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
