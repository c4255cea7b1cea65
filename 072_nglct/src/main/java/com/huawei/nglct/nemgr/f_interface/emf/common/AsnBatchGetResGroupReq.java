/*
 * Holds a request of four ints and encodes it as one SEQUENCE. serialize writes iUserID untagged,
 * then each remaining field under its own implicit tag (2,0), (2,1) or (2,2). It leaves out a
 * field equal to 0 unless serializeDefault() is true. deserialize checks the same tags in the same
 * order, so the two methods must change together.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchGetResGroupReq implements FStruct {
    /**
     * Always encoded first, with no tag and no default.
     */
    public int iUserID;

    public int iGID = 0;

    public int iRecursiveFlag = 0;
    public int iGetMemFlag = 0;

    public AsnBatchGetResGroupReq() {
    }

    public AsnBatchGetResGroupReq(AsnBatchGetResGroupReq arg) {
        this.iUserID = arg.iUserID;
        this.iGID = arg.iGID;
        this.iRecursiveFlag = arg.iRecursiveFlag;
        this.iGetMemFlag = arg.iGetMemFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iUserID);

        // 0 is the default: when serializeDefault() is false, a request with iGID 0 and both flags
        // 0 encodes only iUserID.
        if (enc.serializeDefault() || iGID != 0) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iGID);
        }

        if (enc.serializeDefault() || iRecursiveFlag != 0) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(iRecursiveFlag);
        }

        if (enc.serializeDefault() || iGetMemFlag != 0) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iGetMemFlag);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iUserID = dec.deserializeIntegerAsInt();

        // When the tagged element is reported as defaulted, iGID is not assigned and keeps its
        // current value, which is 0 on a new instance. Otherwise the tag is set and the integer is
        // read.
        if (!dec.isNextDefault(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iGID = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextDefault(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iRecursiveFlag = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextDefault(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iGetMemFlag = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchGetResGroupReq --");

        os.println("{ -- SEQUENCE --");

        // Field lines are indented by indent + 2 spaces, so iUserID 7 at indent 0 prints '
        // iUserID = 7,'.
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iGID = ");
        os.print(iGID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iRecursiveFlag = ");
        os.print(iRecursiveFlag);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iGetMemFlag = ");
        os.print(iGetMemFlag);
        os.println();

        // The closing brace gets no line break, so the caller decides what follows it.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
