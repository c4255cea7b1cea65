/*
 * Carries a response of eleven fields: six required integers, a flag, three optional integers and
 * two byte strings. serialize writes them in declaration order, skipping any optional integer
 * still at -1 and giving each present one its own implicit tag. deserialize reads the same order
 * and checks those tags to find which optional values arrived. The two methods must stay in step
 * field by field, since the decoder identifies each optional value only by its tag. print renders
 * the same fields and leaves out absent optional values.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Simple Class. 原asn文件名为GetLogSaveParaRsp.asn
 */
@Deprecated
public class GetLogSaveParaRsp implements FStruct {
    /**
     * Small Integer Attribute. 日志设置参数响应.loginUserID
     */
    public int loginUserID;

    /**
     * Small Integer Attribute. 日志设置参数响应.result
     */
    public int result;

    /**
     * Small Integer Attribute. 日志设置参数响应.logType
     */
    public int logType;

    /**
     * Small Integer Attribute. 日志设置参数响应.maxSaveNum
     */
    public int maxSaveNum;

    /**
     * Small Integer Attribute. 日志设置参数响应.overFlowNum
     */
    public int overFlowNum = -1;

    /**
     * Small Integer Attribute. 日志设置参数响应.alarmNum
     */
    public int alarmNum;

    /**
     * Boolean Attribute. 日志设置参数响应.isPeriodDump
     */
    public boolean isPeriodDump;

    /**
     * Small Integer Attribute. 日志设置参数响应.dumpPeriod
     */
    public int dumpPeriod = -1;

    /**
     * Small Integer Attribute. 日志设置参数响应.dumpTime
     */
    public int dumpTime = -1;

    /**
     * Octet String Attribute. 日志设置参数响应.serverName
     */
    public byte[] serverName;

    /**
     * Octet String Attribute. 日志设置参数响应.dumpPath
     */
    public byte[] dumpPath;

    public GetLogSaveParaRsp() {
    }

    /**
     * Copies every field. The two byte arrays are duplicated into new arrays, so the copy and arg
     * do not share them. arg.serverName and arg.dumpPath must be non-null because their lengths
     * are read.
     */
    public GetLogSaveParaRsp(GetLogSaveParaRsp arg) {
        loginUserID = arg.loginUserID;
        result = arg.result;
        logType = arg.logType;
        maxSaveNum = arg.maxSaveNum;
        overFlowNum = arg.overFlowNum;
        alarmNum = arg.alarmNum;
        isPeriodDump = arg.isPeriodDump;
        dumpPeriod = arg.dumpPeriod;
        dumpTime = arg.dumpTime;
        serverName = new byte[arg.serverName.length];
        System.arraycopy(arg.serverName, 0, serverName, 0, arg.serverName.length);
        dumpPath = new byte[arg.dumpPath.length];
        System.arraycopy(arg.dumpPath, 0, dumpPath, 0, arg.dumpPath.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeInteger(result);
        enc.serializeInteger(logType);
        enc.serializeInteger(maxSaveNum);
        // optional fields are encoded only when set (-1 means absent)
        if (overFlowNum != -1) {
            // Example: with overFlowNum = 5 the value is written under tag number 0 in place of
            // the integer's own tag. With the default -1 nothing is written, and the next element
            // is alarmNum.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(overFlowNum);
        }
        enc.serializeInteger(alarmNum);
        enc.serializeBoolean(isPeriodDump);
        // dumpPeriod and dumpTime sit side by side and both are optional, so they use distinct tag
        // numbers 1 and 2. When only one of them is present, the decoder can still tell which one
        // it is.
        if (dumpPeriod != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(dumpPeriod);
        }
        if (dumpTime != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(dumpTime);
        }
        enc.serializeOctetString(serverName);
        enc.serializeOctetString(dumpPath);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills the fields in place. An optional field whose tag does not appear keeps its current
     * value, which is -1 only on a freshly built object, so a reused instance can carry an old
     * value over.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
        logType = dec.deserializeIntegerAsInt();
        maxSaveNum = dec.deserializeIntegerAsInt();
        // The field is read only when isNextOptional reports false for its tag. setNextImplicit
        // then makes the decoder expect that tag instead of the integer's usual one, matching what
        // serialize wrote.
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            overFlowNum = dec.deserializeIntegerAsInt();
        }
        alarmNum = dec.deserializeIntegerAsInt();
        isPeriodDump = dec.deserializeBoolean();
        if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            dumpPeriod = dec.deserializeIntegerAsInt();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            dumpTime = dec.deserializeIntegerAsInt();
        }
        // Both byte strings are read unconditionally and replace whatever arrays the fields held
        // before.
        serverName = dec.deserializeOctetString();
        dumpPath = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Optional fields print differently from the rest. When an optional value is -1, its name and
     * value are skipped, but the comma and line break are still printed, leaving a line holding
     * only ','.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: GetLogSaveParaRsp --");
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
        os.print("maxSaveNum = ");
        os.print(maxSaveNum);
        os.println(',');
        if (overFlowNum != -1) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("overFlowNum = ");
            os.print(overFlowNum);
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("alarmNum = ");
        os.print(alarmNum);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("isPeriodDump = ");
        os.print(isPeriodDump);
        os.println(',');
        if (dumpPeriod != -1) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("dumpPeriod = ");
            os.print(dumpPeriod);
        }
        os.println(',');
        if (dumpTime != -1) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("dumpTime = ");
            os.print(dumpTime);
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("serverName = ");
        // FormatedOutputStream writes the raw bytes. If that throws IOException, a fixed
        // placeholder is printed instead and printing goes on with the next field.
        try {
            new FormatedOutputStream(os).write(serverName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("dumpPath = ");
        try {
            new FormatedOutputStream(os).write(dumpPath);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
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
