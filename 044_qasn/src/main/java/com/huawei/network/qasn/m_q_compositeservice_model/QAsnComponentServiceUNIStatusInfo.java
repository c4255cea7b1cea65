/*
 * Carries a QAsnComponentServiceUNIKey plus the same four status integers that
 * QAsnComponentServiceUNIInfo holds, without that class's names, VLAN list or optional members. It
 * encodes as one sequence: the key, then deploy, enable, run and alarm status. It decodes in that
 * order into the existing members and prints them as a brace block. Here the integers follow the
 * key directly, whereas in QAsnComponentServiceUNIInfo other fields lie between them.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnComponentServiceUNIStatusInfo: UNI 的部分状态信息
 */
public class QAsnComponentServiceUNIStatusInfo implements FStruct {

    /**
     * oComponentServiceUNIKey:主键
     */
    public QAsnComponentServiceUNIKey oComponentServiceUNIKey;

    /**
     * iDeployStatus:部署状态
     */
    public int iDeployStatus;

    /**
     * iEnableStatus:使能状态
     */
    public int iEnableStatus;

    /**
     * iRunStatus:运行状态
     */
    public int iRunStatus;

    /**
     * iAlarmStatus:告警状态
     */
    public int iAlarmStatus;

    /**
     * -1 is the default for each status and survives deserialize whenever the decoder returns no
     * value for it.
     */
    public QAsnComponentServiceUNIStatusInfo() {
        oComponentServiceUNIKey = new QAsnComponentServiceUNIKey();
        iDeployStatus = -1;
        iEnableStatus = -1;
        iRunStatus = -1;
        iAlarmStatus = -1;
    }

    /**
     * Copies the four integers and passes the key to its copy constructor, so the key object isn't
     * shared with arg.
     */
    public QAsnComponentServiceUNIStatusInfo(QAsnComponentServiceUNIStatusInfo arg) {
        oComponentServiceUNIKey = new QAsnComponentServiceUNIKey(arg.oComponentServiceUNIKey);
        iDeployStatus = arg.iDeployStatus;
        iEnableStatus = arg.iEnableStatus;
        iRunStatus = arg.iRunStatus;
        iAlarmStatus = arg.iAlarmStatus;
    }

    /**
     * Writes every member unconditionally; with the defaults, that is the key followed by four
     * integers of -1.
     */
    public void serialize(Encoder enc) throws FStruException {
        // sequence
        int seq_nr = enc.serializeSequence();
        // oComponentServiceUNIKey
        oComponentServiceUNIKey.serialize(enc);
        // iDeployStatus
        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
        // iEnableStatus
        enc.serializeInteger(BigInteger.valueOf(iEnableStatus));
        // iRunStatus
        enc.serializeInteger(BigInteger.valueOf(iRunStatus));
        // iAlarmStatus
        enc.serializeInteger(BigInteger.valueOf(iAlarmStatus));
        // Closes the sequence opened with seq_nr after the last integer.
        enc.finishedBy(seq_nr);
    }

    /**
     * Must read in serialize order; the key is decoded into the existing object rather than a new
     * one.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // sequence
        int seq_nr = dec.deserializeSequence();
        // oComponentServiceUNIKey
        oComponentServiceUNIKey.deserialize(dec);
        // iDeployStatus
        BigInteger deployStatusValue = dec.deserializeInteger();

        // A null result keeps the current value; otherwise intValue keeps the low 32 bits, so
        // 4294967295 (2^32 - 1) becomes -1.
        if (null != deployStatusValue) {
            iDeployStatus = deployStatusValue.intValue();
        }
        // iEnableStatus
        BigInteger enableStatusValue = dec.deserializeInteger();

        if (null != enableStatusValue) {
            iEnableStatus = enableStatusValue.intValue();
        }
        // iRunStatus
        BigInteger runStatusValue = dec.deserializeInteger();

        if (null != runStatusValue) {
            iRunStatus = runStatusValue.intValue();
        }
        // iAlarmStatus
        BigInteger alarmStatusValue = dec.deserializeInteger();

        if (null != alarmStatusValue) {
            iAlarmStatus = alarmStatusValue.intValue();
        }
        // Checked only after the fourth integer, which ends the sequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening line is unindented since the caller has printed the field name; fields go at
     * indent + 2 with commas after all but iAlarmStatus, and the closing brace at indent with no
     * line end.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oComponentServiceUNIKey = ");
        oComponentServiceUNIKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iEnableStatus = ");
        os.print(iEnableStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRunStatus = ");
        os.print(iRunStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAlarmStatus = ");
        os.print(iAlarmStatus);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print(os, 0) in memory; close flushes the stream before the bytes are turned into a
     * String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
