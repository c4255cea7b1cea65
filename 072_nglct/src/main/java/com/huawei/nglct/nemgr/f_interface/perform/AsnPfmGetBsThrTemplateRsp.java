/*
 * Carries an integer result and an optional threshold list in one encoded sequence. The list is
 * written only when thrList is non-null and read only when the decoder's isNextOptional check on
 * the tag built from 0 and 16 returns false, so null stands for an absent list on both sides.
 * print likewise skips the list line when it is null.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 此接口已废弃.不再提供支持
 */
@Deprecated
public class AsnPfmGetBsThrTemplateRsp implements FStruct {
    public int result;
    public AsnPfmBsThresholdList thrList = null;

    public AsnPfmGetBsThrTemplateRsp() {
    }

    public AsnPfmGetBsThrTemplateRsp(final AsnPfmGetBsThrTemplateRsp arg) {
        result = arg.result;
        // A null list stays null; otherwise a new list is built through the list type's copy
        // constructor.
        thrList = arg.thrList == null ? null : new AsnPfmBsThresholdList(arg.thrList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        if (thrList != null) {
            thrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // When this check is true, thrList is left untouched, so it is null only if it was already
        // null, as on a freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            thrList = new AsnPfmBsThresholdList();
            thrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPfmGetBsThrTemplateRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        if (thrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("thrList = ");
            thrList.print(os, indent + 2);
        }
        // With thrList null, this println follows the comma-terminated result line and yields an
        // empty line before the closing brace.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
