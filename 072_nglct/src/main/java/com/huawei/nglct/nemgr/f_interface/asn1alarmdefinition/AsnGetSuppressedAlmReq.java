/*
 * Encodes a request of userID, an optional progress, qryType and neList as one sequence, in that
 * order on both the write and read sides. progress goes on the wire only when non-null, under an
 * implicit tag from buildTag(2, 0). serialize and deserialize each set that tag immediately before
 * the nested call. The constructors always create qryType and neList, and decoding fills them in
 * place. print skips the progress line entirely when progress is null.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetSuppressedAlmReq implements FStruct {
    public int userID;
    public AsnAlmProgress progress;
    public AsnQryTypeEnum qryType;
    public AsnNEIDList neList;

    public AsnGetSuppressedAlmReq() {
        progress = null;
        qryType = new AsnQryTypeEnum();
        neList = new AsnNEIDList();
    }

    /**
     * progress stays null when arg's is null; the other reference fields are rebuilt through their
     * own copy constructors.
     */
    public AsnGetSuppressedAlmReq(AsnGetSuppressedAlmReq arg) {
        userID = arg.userID;
        progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
        qryType = new AsnQryTypeEnum(arg.qryType);
        neList = new AsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (progress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        qryType.serialize(enc);
        neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fields must be read in the order serialize writes them. The tag check for progress happens
     * right after userID, where the optional element would sit.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // A false result means the tagged progress element is present. Otherwise progress is left
        // untouched, which is null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        qryType.deserialize(dec);
        neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetSuppressedAlmReq --");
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
        os.print("qryType = ");
        qryType.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neList = ");
        neList.print(os, indent + 2);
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
