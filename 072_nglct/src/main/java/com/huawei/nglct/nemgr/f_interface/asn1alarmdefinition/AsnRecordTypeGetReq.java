/*
 * Represents a request made of a user id, an optional AsnAlmProgress, a query type and an int list
 * (neList), encoded as one SEQUENCE in that order. progress is the only optional member. It is
 * written only when non-null, under the tag built by buildTag(2,0), and on decode it is created
 * only when the next element carries that tag. Encoder and decoder must build the same tag, or a
 * present progress would not be recognised.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRecordTypeGetReq implements FStruct {
    public int userID;
    /**
     * null means the field is absent. In that case serialize writes nothing for it, and print
     * leaves out its label and value.
     */
    public AsnAlmProgress progress = null;
    /**
     * qryType and neList start non-null because serialize, deserialize and print use them without
     * null checks.
     */
    public AsnQryTypeEnum qryType = new AsnQryTypeEnum();
    public AsnIntList neList = new AsnIntList();

    public AsnRecordTypeGetReq() {}

    public AsnRecordTypeGetReq(AsnRecordTypeGetReq arg) {
        // userID is a plain int, so assigning it copies the value.
        this.userID = arg.userID;
        // The copy constructor keeps progress null when arg.progress is null.
        this.progress = (arg.progress == null) ? null : new AsnAlmProgress(arg.progress);
        this.qryType = new AsnQryTypeEnum(arg.qryType);
        this.neList = new AsnIntList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        // optional field, tagged [0] implicitly
        if (this.progress != null) {
            // The implicit tag is set directly before progress.serialize so that it applies to the
            // progress element.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            this.progress.serialize(enc);
        }
        this.qryType.serialize(enc);
        this.neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        // A false result from isNextOptional means the tagged element is present, so a fresh
        // AsnAlmProgress is created and decoded under the same implicit tag. On a true result
        // progress is left as it was, so a reused request object keeps any earlier progress.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            this.progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            this.progress.deserialize(dec);
        }
        // qryType and neList follow in the same order serialize wrote them. Reading them before
        // the optional check would misplace the data.
        this.qryType.deserialize(dec);
        this.neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRecordTypeGetReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        // The progress label and value appear only when the field is set. They are indented at
        // indent+2 like the other fields.
        if (this.progress != null){
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("progress = ");
            this.progress.print(os,indent+2);
        }
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("qryType = ");
        this.qryType.print(os,indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("neList = ");
        this.neList.print(os,indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
