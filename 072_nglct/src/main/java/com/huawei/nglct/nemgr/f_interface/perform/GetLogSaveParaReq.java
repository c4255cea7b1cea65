/*
 * Carries a loginUserID and a logType as a two-integer sequence, encoded and decoded in that
 * order, plus a text dump. deserialize must read exactly what serialize writes, so the field order
 * of the two methods must stay matched.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Simple Class. 原asn文件名为GetLogSaveParaReq.asn
 */
@Deprecated
public class GetLogSaveParaReq implements FStruct {
    /**
     * Small Integer Attribute. 日志设置参数请求.loginUserID
     */
    public int loginUserID;

    /**
     * Small Integer Attribute. 日志设置参数请求.logType
     */
    public int logType;

    public GetLogSaveParaReq() {
    }

    /**
     * Plain field copy; arg must not be null.
     */
    public GetLogSaveParaReq(GetLogSaveParaReq arg) {
        loginUserID = arg.loginUserID;
        logType = arg.logType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeInteger(logType);
        enc.finishedBy(seq_nr);
    }

    /**
     * Overwrites both fields in place, so the decoder must be positioned at the start of a
     * sequence written by serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeIntegerAsInt();
        logType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, each field line starts with 6 spaces and the closing brace with 4. Only the
     * last field line has no trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: GetLogSaveParaReq --");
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
