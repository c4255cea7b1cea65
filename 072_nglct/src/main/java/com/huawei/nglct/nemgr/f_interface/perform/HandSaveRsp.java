/*
 * Moves a four-integer response (loginUserID, result, logType, saveRecordNum) through an encoded
 * sequence and prints it as text. The encoder and decoder sides share one fixed field order, so a
 * change to one method needs the same change in the other. There are no optional fields, so every
 * value is always written and always expected.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Simple Class. 原asn文件名为HandSaveRsp.asn
 */
@Deprecated
public class HandSaveRsp implements FStruct {
    /**
     * Small Integer Attribute. 手动保存响应.loginUserID
     */
    public int loginUserID;

    /**
     * Small Integer Attribute. 手动保存响应.result
     */
    public int result;

    /**
     * Small Integer Attribute. 手动保存响应.logType
     */
    public int logType;

    /**
     * Small Integer Attribute. 手动保存响应.saveRecordNum
     */
    public int saveRecordNum;

    public HandSaveRsp() {
    }

    /**
     * Copies all four ints from arg, so arg must not be null.
     */
    public HandSaveRsp(HandSaveRsp arg) {
        loginUserID = arg.loginUserID;
        result = arg.result;
        logType = arg.logType;
        saveRecordNum = arg.saveRecordNum;
    }

    /**
     * The order here is the wire order. deserialize reads loginUserID first, so swapping two lines
     * here would put result into loginUserID on the decoding side.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeInteger(result);
        enc.serializeInteger(logType);
        enc.serializeInteger(saveRecordNum);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
        logType = dec.deserializeIntegerAsInt();
        saveRecordNum = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 0, the fields print two spaces in, and each one except saveRecordNum is followed
     * by a comma. The brace closes at column 0 with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: HandSaveRsp --");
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
        os.print("saveRecordNum = ");
        os.print(saveRecordNum);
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
