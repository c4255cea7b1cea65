/*
 * Holds a query request made of a user number, an optional progress value, a query type and a
 * list, and turns it into or back from one encoded sequence. serialize and deserialize handle the
 * fields in one shared order, and the optional field is marked with a tag that both must use
 * alike. print gives an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSuppressGetReq implements FStruct {

    public int userID;
    /**
     * Null means the field is left out of the encoding and out of the printed output.
     */
    public AsnAlmProgress progress = null;
    public AsnQryTypeEnum qryType = new AsnQryTypeEnum();
    public AsnFBSeqOf fbList = new AsnFBSeqOf();

    public AsnSuppressGetReq() {}

    public AsnSuppressGetReq(AsnSuppressGetReq arg) {
        this.userID = arg.userID;
        this.progress = new AsnAlmProgress(arg.progress);
        this.qryType = new AsnQryTypeEnum(arg.qryType);
        this.fbList = new AsnFBSeqOf(arg.fbList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence and is closed by finishedBy once the last
        // field is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);

        if (this.progress != null) {
            // The same tag is looked for by deserialize, which is how the decoder tells whether
            // progress was sent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        qryType.serialize(enc);
        fbList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();

        // When the check returns false the tagged field is present, so a new object is made and
        // read; otherwise progress keeps its current value, which is null on a new instance.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            this.progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }

        // qryType and fbList read themselves into their existing objects, in the order serialize
        // wrote them.
        qryType.deserialize(dec);
        fbList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnSuppressGetReq --");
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
        os.print("qryType = ");
        qryType.print(os, indent + 2);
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
