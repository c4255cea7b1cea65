/*
 * Carries loginUserID, logType and a nested date-time value as one encoded sequence, with a text
 * dump. The nested value encodes and decodes itself through the same Encoder and Decoder, inside
 * this object's sequence. Its place between logType and the end of the sequence is therefore part
 * of the format.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Simple Class. 原asn文件名为HandSaveStatReq.asn
 */
@Deprecated
public class HandSaveStatReq implements FStruct {
    /**
     * Small Integer Attribute. 手动保存状态请求.loginUserID
     */
    public int loginUserID;

    /**
     * Small Integer Attribute. 手动保存状态请求.logType
     */
    public int logType;

    /**
     * Simple Attribute. 手动保存状态请求.saveDateTime
     */
    public AsnDateTimeType saveDateTime = new AsnDateTimeType();

    public HandSaveStatReq() {
    }

    /**
     * The copy gets a new AsnDateTimeType built from arg's, instead of sharing arg's object.
     */
    public HandSaveStatReq(HandSaveStatReq arg) {
        loginUserID = arg.loginUserID;
        logType = arg.logType;
        saveDateTime = new AsnDateTimeType(arg.saveDateTime);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeInteger(logType);
        saveDateTime.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * saveDateTime is decoded into the existing object rather than replaced, so it must be
     * non-null here. The field initializer supplies that instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeIntegerAsInt();
        logType = dec.deserializeIntegerAsInt();
        saveDateTime.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: HandSaveStatReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("loginUserID = ");
        os.print(loginUserID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("logType = ");
        os.print(logType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("saveDateTime = ");
        // Passing indent + 2 gives the nested value the same indent as this object's field lines.
        saveDateTime.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
