/*
 * Encodes a query request made of a user ID, an optional progress record, a query type and a list
 * of AID indexes as one SEQUENCE. serialize writes them in that order, skips progress when it is
 * null, and tags it implicitly when present. deserialize mirrors the order and uses the same tag
 * test to decide whether progress was sent. print shows the same fields with nested indentation.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN Module Type: AsnConditionAttributeGetReq
*/
@Deprecated
public class AsnConditionAttributeGetReq implements FStruct {
    public int userID;
    /**
     * Stays null unless the caller sets it or decoding finds it; null means it is left out of the
     * encoding.
     */
    public AsnAlmProgress progress = null;
    /**
     * qryType and aIDList have no optional marking, so they are always encoded and always expected
     * when decoding.
     */
    public AsnQryTypeEnum qryType = new AsnQryTypeEnum();
    public AsnAIDIndexList aIDList = new AsnAIDIndexList();

    public  AsnConditionAttributeGetReq() {}

    public AsnConditionAttributeGetReq(AsnConditionAttributeGetReq arg) {
        this.userID = arg.userID;
        this.progress = new AsnAlmProgress(arg.progress);
        this.qryType = new AsnQryTypeEnum(arg.qryType);
        this.aIDList = new AsnAIDIndexList(arg.aIDList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if(progress != null) {
            // This is the same tag as in deserialize: the tag built from 2 and 0 must agree on
            // both sides for the optional field to be recognised.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        qryType.serialize(enc);
        aIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // A new object is created and read only when the tag test shows the progress element is
        // present. Otherwise the decoder moves straight on to qryType.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        qryType.deserialize(dec);
        aIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnConditionAttributeGetReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("userID = ");
        os.print(userID);
                    os.println(',');
        if(progress != null) {
            for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("progress = ");
            progress.print(os, indent+2);
                    }
                    os.println(',');
        // Nested values are printed at indent plus two so their own closing braces line up under
        // this structure's fields.
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("qryType = ");
        qryType.print(os, indent+2);
                os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("aIDList = ");
        aIDList.print(os, indent+2);
        os.println();
        for (int ii = 0; ii<indent; ++ii)os.print(' ');  os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
