/*
 * Holds three integers, loginUserID, logType and result, and moves them to and from an encoded
 * sequence, with a text dump for inspection. serialize and deserialize walk the fields in the same
 * fixed order. Any field that is added or moved must change both methods together, or a decoder
 * reads values into the wrong fields. print writes a readable form of the current field values.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Simple Class. 原asn文件名为DumpResultRsp.asn
 */
@Deprecated
public class DumpResultRsp implements FStruct {
    /**
     * Small Integer Attribute. 导出日志结果响应.loginUserID
     */
    public int loginUserID;

    /**
     * Small Integer Attribute. 导出日志结果响应.logType
     */
    public int logType;

    /**
     * Small Integer Attribute. 导出日志结果响应.result
     */
    public int result;

    public DumpResultRsp() {
    }

    /**
     * Copies each of the three int fields from arg, so arg must not be null.
     */
    public DumpResultRsp(DumpResultRsp arg) {
        loginUserID = arg.loginUserID;
        logType = arg.logType;
        result = arg.result;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle returned by serializeSequence is passed to finishedBy, which closes that same
        // sequence after the three integers.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeInteger(logType);
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeIntegerAsInt();
        logType = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Header lines are not indented. Fields sit at indent + 2 spaces and the closing brace at
     * indent, with no newline after it, so a caller can follow with its own separator.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: DumpResultRsp --");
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
        os.print("result = ");
        os.print(result);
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
