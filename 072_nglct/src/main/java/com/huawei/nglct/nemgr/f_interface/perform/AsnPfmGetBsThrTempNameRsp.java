/*
 * Pairs an integer result with a nested thrTmpObjList and moves both through an Encoder or Decoder
 * as one sequence. serialize and deserialize handle the fields in the same order, result then
 * list, and that order must stay identical on both sides for the encoded data to line up. print
 * writes the integer inline and hands the list to its own print with two more spaces of indent.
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
public class AsnPfmGetBsThrTempNameRsp implements FStruct {
    public int result;
    /**
     * Starts as an empty list so deserialize can fill it in place and serialize does not meet null
     * on a fresh object.
     */
    public AsnPfmBsThrTemplateObjectList thrTmpObjList = new AsnPfmBsThrTemplateObjectList();

    public AsnPfmGetBsThrTempNameRsp() {
    }

    public AsnPfmGetBsThrTempNameRsp(final AsnPfmGetBsThrTempNameRsp arg) {
        result = arg.result;
        thrTmpObjList = new AsnPfmBsThrTemplateObjectList(arg.thrTmpObjList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        thrTmpObjList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        thrTmpObjList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPfmGetBsThrTempNameRsp --");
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
        os.print("thrTmpObjList = ");
        thrTmpObjList.print(os, indent + 2);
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
