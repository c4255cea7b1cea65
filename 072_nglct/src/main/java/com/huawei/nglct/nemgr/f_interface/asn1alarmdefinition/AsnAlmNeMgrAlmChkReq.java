/*
 * Request carrying a user number, an optional progress block and a list of per network element
 * alarm checks, encoded as one fstru SEQUENCE. progress is the only optional member. It is written
 * with an implicit tag only when it is non-null, and on decode it is created only when the decoder
 * finds that tag. The member order userID, progress, reqList must be the same in serialize and
 * deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmNeMgrAlmChkReq implements FStruct {

    public AsnAlmNeMgrAlmChkReq() {
        userID = 0;
        // A null progress means the optional member is absent, and nothing is written for it.
        progress = null;
        reqList = new AsnAlmNeAlmChkList();
    }

    public AsnAlmNeMgrAlmChkReq(AsnAlmNeMgrAlmChkReq arg) {
        userID = arg.userID;
        progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
        reqList = new AsnAlmNeAlmChkList(arg.reqList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (progress != null) {
            // The implicit tag set here applies to the next value written, so it must come right
            // before progress.serialize. deserialize builds the same tag to recognise the member.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        reqList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // When isNextOptional returns false, the tagged progress element is present, so a new
        // AsnAlmProgress is made and read. Otherwise progress keeps whatever value it already had.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            progress = new AsnAlmProgress();
            dec
                    .setNextImplicit(
                            Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        reqList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public int userID;
    public AsnAlmProgress progress;
    public AsnAlmNeAlmChkList reqList;

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmNeMgrAlmChkReq --");
        os.println("{ -- SEQUENCE --");
        // print userID member
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("userID = ");
            os.print(userID);
        }
        os.println(',');
        // print OPTIONAL progress
        {
            if (progress != null) {
                // usual type
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                        os.print(' ');
                    os.print("progress = ");
                    progress.print(os, indent + 2);
                }
            }
        }
        os.println(',');
        // print reqList member
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("reqList = ");
            reqList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
