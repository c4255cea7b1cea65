/*
 * Carries a user ID, an optional progress record and a list of integers as one SEQUENCE request.
 * Progress is the only optional part: when it is null nothing is written for it, and on decode its
 * presence is detected by its context tag before the list is read. The other fields are always
 * written in the order userID, progress, neList.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN Module Type: AsnClrNEIndicateReq
*/
@Deprecated
public class AsnClrNEIndicateReq implements FStruct {
    public int userID;
    /**
     * Null means the field is absent from the encoded form; decoding sets it only when the tagged
     * element is found.
     */
    public AsnAlmProgress progress = null;
    public AsnIntList neList = new AsnIntList();

    public  AsnClrNEIndicateReq() {}

    public AsnClrNEIndicateReq(AsnClrNEIndicateReq arg) {
        this.userID = arg.userID;
        this.progress = new AsnAlmProgress(arg.progress);
        this.neList = new AsnIntList(arg.neList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if(progress != null) {
            // Marks the next element with the implicit context tag built from 2 and 0, so a
            // decoder can tell the optional field apart from neList. deserialize uses the same
            // tag, so both must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // A new AsnAlmProgress is built and read only when isNextOptional reports false for the
        // tag. The implicit tag is then set again so the decoder expects it in place of the type's
        // usual one.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnClrNEIndicateReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("userID = ");
        os.print(userID);
                    os.println(',');
        // The progress line is printed only when the field is set.
        if(progress != null) {
            for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("progress = ");
            progress.print(os, indent+2);
                    }
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("neList = ");
        neList.print(os, indent+2);
        os.println();
        for (int ii = 0; ii<indent; ++ii)os.print(' ');  os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
