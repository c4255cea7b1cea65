/*
 * Returns an integer result and a nested objThList as one encoded sequence. serialize writes
 * result, lets the list encode itself, then closes the sequence with the number returned at its
 * opening; deserialize mirrors those steps. print renders the same two fields with the list nested
 * at indent plus two.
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
public class AsnPfmGetBsThresholdRsp implements FStruct {
    public int result;
    /**
     * Created empty up front, so the object can be deserialized or printed right after
     * construction without a null check.
     */
    public AsnPfmBsObjForThrList objThList = new AsnPfmBsObjForThrList();

    public AsnPfmGetBsThresholdRsp() {
    }

    public AsnPfmGetBsThresholdRsp(final AsnPfmGetBsThresholdRsp arg) {
        result = arg.result;
        objThList = new AsnPfmBsObjForThrList(arg.objThList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        objThList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // Must stay in step with serialize: result is read first, then the list.
        objThList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPfmGetBsThresholdRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("objThList = ");
        objThList.print(os, indent + 2);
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
