/*
 * Carries a logType and a nested alarm time as one encoded sequence. The nested AsnDateTimeType
 * writes and reads itself through the shared Encoder and Decoder, so it must follow logType on
 * both sides. print shows both values and gives the nested one the deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Simple Class. 原asn文件名为LogAlarmReq.asn
 */
@Deprecated
public class LogAlarmReq implements FStruct {
    /**
     * Small Integer Attribute. 日志告警请求.logType
     */
    public int logType;

    /**
     * Simple Attribute. 日志告警请求.alarmTime
     */
    public AsnDateTimeType alarmTime = new AsnDateTimeType();

    public LogAlarmReq() {
    }

    /**
     * Builds a new AsnDateTimeType from arg's rather than sharing it.
     */
    public LogAlarmReq(LogAlarmReq arg) {
        logType = arg.logType;
        alarmTime = new AsnDateTimeType(arg.alarmTime);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(logType);
        alarmTime.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * alarmTime must be non-null, since it is decoded into in place rather than replaced.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        logType = dec.deserializeIntegerAsInt();
        alarmTime.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: LogAlarmReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("logType = ");
        os.print(logType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("alarmTime = ");
        // indent + 2 makes the nested value line up with this object's field lines.
        alarmTime.print(os, indent + 2);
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
