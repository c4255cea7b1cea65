/*
 * Holds a five-integer reply (loginUserID, result, logType, recordNum, recordSize) and converts it
 * to and from an encoded sequence, plus a readable dump. No field is optional, so serialize always
 * writes all five and deserialize always expects all five in the same order. A stream with
 * reordered values decodes into the wrong fields.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Simple Class. 原asn文件名为HandSaveStatRsp.asn
 */
@Deprecated
public class HandSaveStatRsp implements FStruct {
    /**
     * Small Integer Attribute. 手动保存状态回复.loginUserID
     */
    public int loginUserID;

    /**
     * Small Integer Attribute. 手动保存状态回复.result
     */
    public int result;

    /**
     * Small Integer Attribute. 手动保存状态回复.logType
     */
    public int logType;

    /**
     * Small Integer Attribute. 手动保存状态回复.recordNum
     */
    public int recordNum;

    /**
     * Small Integer Attribute. 手动保存状态回复.recordSize
     */
    public int recordSize;

    public HandSaveStatRsp() {
    }

    /**
     * Field-by-field copy of five ints; arg must not be null.
     */
    public HandSaveStatRsp(HandSaveStatRsp arg) {
        loginUserID = arg.loginUserID;
        result = arg.result;
        logType = arg.logType;
        recordNum = arg.recordNum;
        recordSize = arg.recordSize;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeInteger(result);
        enc.serializeInteger(logType);
        enc.serializeInteger(recordNum);
        enc.serializeInteger(recordSize);
        enc.finishedBy(seq_nr);
    }

    /**
     * Every field is overwritten, so decoding into a reused object leaves nothing from its earlier
     * state.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
        logType = dec.deserializeIntegerAsInt();
        recordNum = dec.deserializeIntegerAsInt();
        recordSize = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines go at indent + 2 spaces and the brace at indent. With indent 2, "recordSize = "
     * starts after four spaces. No newline follows the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: HandSaveStatRsp --");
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
        os.print("result = ");
        os.print(result);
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
        os.print("recordNum = ");
        os.print(recordNum);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("recordSize = ");
        os.print(recordSize);
        // println with no argument ends recordSize's line without a comma, marking it as the last
        // member before the brace.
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
