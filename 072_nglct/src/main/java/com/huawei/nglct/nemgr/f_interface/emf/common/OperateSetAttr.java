package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *              @modle: OperateSetAttr *
 */
@Deprecated
public class OperateSetAttr implements FStruct {

    public int operateSetID;
    /**
     * The common attributes are mandatory and always encoded, so they are created up front;
     * operSetLevel uses -1 to mean absent.
     */
    public OperateSetCommonAttr operateSetCommonAttr = new OperateSetCommonAttr();
    public int operSetLevel = -1;

    /**
     * Creates a new <code>OperateSetAttr</code> instance.
     */
    public OperateSetAttr() {
    }

    /**
     * Creates a new <code>OperateSetAttr</code> instance.
     * @param arg the initializing instance
     */
    public OperateSetAttr(OperateSetAttr arg) {

        operateSetID = arg.operateSetID;
        operateSetCommonAttr = new OperateSetCommonAttr(arg.operateSetCommonAttr);
        operSetLevel = arg.operSetLevel;
    }

    /** 
     *  serialize <code>OperateSetAttr</code> 
     *  @param enc the encoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(operateSetID);

        operateSetCommonAttr.serialize(enc);

        // Only operSetLevel is tagged, and it uses tag 0 because it is this sequence's only
        // optional field.
        if (operSetLevel != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(operSetLevel);
        }

        enc.finishedBy(seq_nr);
    }

    /** 
     *  deserialize <code>OperateSetAttr</code> 
     *  @param dec the decoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        operateSetID = dec.deserializeIntegerAsInt();

        // The nested attributes are decoded into the existing object rather than a new one, so
        // every one of its fields is overwritten.
        operateSetCommonAttr.deserialize(dec);

        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            operSetLevel = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     *  pretty print of <code>OperateSetAttr</code>
     *  @param os the outstream
     *  @param indent initial offset 
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: OperateSetAttr --");
        os.println("{ -- SEQUENCE --");

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("operateSetID = ");
        os.print(operateSetID);
        os.println(',');

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("operateSetCommonAttr = ");
        operateSetCommonAttr.print(os, indent+2);
        os.println(',');

        if (operSetLevel != -1) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("operSetLevel = ");
            os.print(operSetLevel);
        }
        os.println();

        for (int x=0; x<indent; x++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  pretty print of <code>OperateSetAttr</code> instance
     *  @param os the outstream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
