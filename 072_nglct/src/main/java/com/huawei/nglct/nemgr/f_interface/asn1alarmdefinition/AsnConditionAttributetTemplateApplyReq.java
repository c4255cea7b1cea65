/*
 * Encodes a template apply request, made of a user ID, an optional progress record, a list of NE
 * IDs and a list of condition attributes, as one SEQUENCE. serialize writes them in that order,
 * omits progress when it is null and marks it with an implicit context tag otherwise. deserialize
 * reads in the same order and uses the tag to detect progress. The attribute list is an
 * AsnConditionAttributeList, so each entry is encoded by AsnConditionAttributeStru.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN Module Type: AsnConditionAttributetTemplateApplyReq
*/
@Deprecated
public class AsnConditionAttributetTemplateApplyReq implements FStruct {
    public int userID;
    public AsnAlmProgress progress = null;
    public AsnNEIDList neList = new AsnNEIDList();
    public AsnConditionAttributeList attributeList = new AsnConditionAttributeList();

    public  AsnConditionAttributetTemplateApplyReq() {}

    public AsnConditionAttributetTemplateApplyReq(AsnConditionAttributetTemplateApplyReq arg) {
        this.userID = arg.userID;
        // Copies progress only when present, so a copy of a request without progress also has
        // none.
        this.progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
        this.neList = new AsnNEIDList(arg.neList);
        this.attributeList = new AsnConditionAttributeList(arg.attributeList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if(progress != null) {
            // The tag built from 2 and 0 must match the one tested in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        neList.serialize(enc);
        attributeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // When the progress tag is not next, progress keeps its current value and decoding goes on
        // to neList.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        neList.deserialize(dec);
        // attributeList decodes by appending, so decoding into a reused request adds to its
        // existing entries.
        attributeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnConditionAttributetTemplateApplyReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("userID = ");
        os.print(userID);
                    os.println(',');
        // The progress line appears only when progress is set.
        if(progress != null) {
            for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("progress = ");
            progress.print(os, indent+2);
                    }
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("neList = ");
        neList.print(os, indent+2);
                    os.println(',');
        for(int ii = 0; ii<indent+2; ++ii)os.print(' ');  os.print("attributeList = ");
        attributeList.print(os, indent+2);
        os.println();
        for (int ii = 0; ii<indent; ++ii)os.print(' ');  os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
