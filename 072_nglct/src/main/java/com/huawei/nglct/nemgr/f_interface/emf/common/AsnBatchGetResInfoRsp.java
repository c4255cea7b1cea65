/*
 * Response that holds an int result and an optional list of AsnResourceTabEx records, encoded as
 * one SEQUENCE. serialize always writes result, and writes the list under implicit tag (2,0) only
 * when resinfo is non-null. deserialize builds the list only when the decoder does not report that
 * tagged element as missing. null stands for an absent list in both directions.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchGetResInfoRsp implements FStruct {
    public int result;
    /**
     * Starts null, meaning the optional element is absent, unlike the always-present lists in the
     * related request classes.
     */
    public AsnBatchGetResInfoRspSeqOf resinfo = null;

    public AsnBatchGetResInfoRsp() {
    }

    public AsnBatchGetResInfoRsp(AsnBatchGetResInfoRsp arg) {
        this.result = arg.result;
        // resinfo is optional and may be absent
        this.resinfo = arg.resinfo == null ? null : new AsnBatchGetResInfoRspSeqOf(arg.resinfo);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(result);

        // A null list skips the element altogether. Any non-null list is written with the tag,
        // even an empty one.
        if (null != resinfo) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));

            resinfo.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result = dec.deserializeIntegerAsInt();

        // When the element is reported missing, resinfo is not assigned and stays null on a fresh
        // instance. When it is present, a new list replaces any earlier one before decoding
        // starts.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            resinfo = new AsnBatchGetResInfoRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            resinfo.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchGetResInfoRsp --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');

        if (null != resinfo) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("resinfo = ");
            resinfo.print(os, indent + 2);
        }
        // This line break runs even when resinfo is null. For example, result 5 with no list at
        // indent 0 prints '  result = 5,', then an empty line, then '}'.
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
