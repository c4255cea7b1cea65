/*
 * Carries the argument of SetIFPGPara: a user ID, a QAsnIFPGInfoList and a mutexFlag integer,
 * encoded as a SEQUENCE. The first two fields use their plain encoding. mutexFlag is written under
 * an implicit context tag that replaces its INTEGER tag, and the decoder must set the same tag
 * before reading it.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OPERATION: SetIFPGPara param: ARGUMENT.
 */
@Deprecated
public class QAsnSetIFPGParaReq implements FStruct {
    public int userID;

    public QAsnIFPGInfoList pgInfoList = new QAsnIFPGInfoList();

    /**
     * This int has no -1 absent marker, unlike the one in QAsnSetPGParaReq. A fresh instance holds
     * 0, and that 0 is what gets encoded if nothing sets it.
     */
    public int mutexFlag;

    /**
     * Default constructor.
     */
    public QAsnSetIFPGParaReq() {
    }

    /**
     * Copy constructor.
     */
    public QAsnSetIFPGParaReq(QAsnSetIFPGParaReq arg) {
        this.userID = arg.userID;
        this.pgInfoList = new QAsnIFPGInfoList(arg.pgInfoList);
        this.mutexFlag = arg.mutexFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.pgInfoList.serialize(enc);
        // mutexFlag is always encoded here with context tag [0], even though deserialize treats it
        // as optional.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(this.mutexFlag);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeIntegerAsInt();
        this.pgInfoList.deserialize(dec);
        // If isNextOptional returns true for context tag [0], mutexFlag is not read and keeps
        // whatever it held, which is 0 for a fresh object. When the element is present,
        // setNextImplicit tells the decoder to expect [0] in place of the INTEGER tag before the
        // read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.mutexFlag = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("pgInfoList = ");
        this.pgInfoList.print(os, indent + 2);
        os.println(',');

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("mutexFlag = ");
        os.print(this.mutexFlag);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
