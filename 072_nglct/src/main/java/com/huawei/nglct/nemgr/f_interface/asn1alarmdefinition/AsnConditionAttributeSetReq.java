/*
 * Encodes a set request holding a user ID, an optional progress record and an AID attribute list
 * as one SEQUENCE. Progress is written only when non-null, under an implicit context tag.
 * deserialize checks for that tag before reading it, so the list that follows is not taken for it.
 * Every method uses the field order userID, progress, aIDAttributeList.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN Module Type: AsnConditionAttributeSetReq
*/
@Deprecated
public class AsnConditionAttributeSetReq implements FStruct {
    public int userID;
    /**
     * Null leaves progress out of the encoding; decoding sets it only when the tagged element is
     * present.
     */
    public AsnAlmProgress progress = null;
    public AsnAIDAttributeList aIDAttributeList = new AsnAIDAttributeList();

    public  AsnConditionAttributeSetReq() {}

    public AsnConditionAttributeSetReq(AsnConditionAttributeSetReq arg) {
        this.userID = arg.userID;
        this.progress = new AsnAlmProgress(arg.progress);
        this.aIDAttributeList = new AsnAIDAttributeList(arg.aIDAttributeList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if(progress != null) {
            // The implicit tag replaces the element's own tag so the receiver can tell that the
            // optional field was sent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        aIDAttributeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // A fresh AsnAlmProgress is created on each decode where the element is present.
        // setNextImplicit must come before its deserialize so the decoder expects the context tag
        // instead of the type's usual one.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        aIDAttributeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnConditionAttributeSetReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("userID = ");
        os.print(userID);
                    os.println(',');
        if(progress != null) {
            for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("progress = ");
            progress.print(os, indent+2);
                    }
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("aIDAttributeList = ");
        aIDAttributeList.print(os, indent+2);
        os.println();
        for (int ii = 0; ii<indent; ++ii)os.print(' ');  os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
