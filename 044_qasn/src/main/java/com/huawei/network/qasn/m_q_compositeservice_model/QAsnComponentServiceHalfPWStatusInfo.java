/*
 * Records four status values for a nested QAsnComponentServiceHalfPWKey, all starting at -1, and
 * converts the record to and from an encoded sequence. The key is encoded first as a nested
 * sequence and the four status integers follow in a fixed order that serialize and deserialize
 * must share. print writes the key's text inside this record's text, and toString returns that
 * text as a String.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComponentServiceHalfPWStatusInfo implements FStruct {
    /** 成员oComponetServiceHalfPWKey. */
    public QAsnComponentServiceHalfPWKey oComponetServiceHalfPWKey = new QAsnComponentServiceHalfPWKey();

    /** 成员iDeployStatus. */
    public int iDeployStatus = -1;

    /** 成员iEnableStatus. */
    public int iEnableStatus = -1;

    /** 成员iRunStatus. */
    public int iRunStatus = -1;

    /** 成员iAlarmStatus. */
    public int iAlarmStatus = -1;

    /** 默认构造函数. */
    public QAsnComponentServiceHalfPWStatusInfo()
    {
    }

    /** 拷贝构造函数. */
    public QAsnComponentServiceHalfPWStatusInfo(QAsnComponentServiceHalfPWStatusInfo arg) {
        // Builds a separate key through its copy constructor, which needs the source key's peer
        // address to be non-null.
        this.oComponetServiceHalfPWKey = new QAsnComponentServiceHalfPWKey(arg.oComponetServiceHalfPWKey);

        this.iDeployStatus = arg.iDeployStatus;

        this.iEnableStatus = arg.iEnableStatus;

        this.iRunStatus = arg.iRunStatus;

        this.iAlarmStatus = arg.iAlarmStatus;
    }

    /**
     * 序列化函数.
     * @param enc Encoder类型，表示编码
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        // The nested key opens and closes its own sequence inside this one, so the encoding nests
        // one sequence within another.
        int seq_nr = enc.serializeSequence();
        oComponetServiceHalfPWKey.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iEnableStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iRunStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iAlarmStatus));

        enc.finishedBy(seq_nr);
    }

    /**
     * 解序列化函数.
     * @param dec Decoder类型，表示解码
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oComponetServiceHalfPWKey.deserialize(dec);

        // A null integer from the decoder leaves the status at its current value, -1 on a fresh
        // object; values past int range keep only their low 32 bits.
        BigInteger tmpiDeployStatus = dec.deserializeInteger();
        if (null != tmpiDeployStatus) {
            this.iDeployStatus = tmpiDeployStatus.intValue();
        }

        BigInteger tmpiEnableStatus = dec.deserializeInteger();
        if (null != tmpiEnableStatus) {
            this.iEnableStatus = tmpiEnableStatus.intValue();
        }

        BigInteger tmpiRunStatus = dec.deserializeInteger();
        if (null != tmpiRunStatus) {
            this.iRunStatus = tmpiRunStatus.intValue();
        }

        BigInteger tmpiAlarmStatus = dec.deserializeInteger();
        if (null != tmpiAlarmStatus) {
            this.iAlarmStatus = tmpiAlarmStatus.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * 成员打印函数.
     * @param os PrintStream类型，表示输出流
     * @param indent int类型，表示按indent的偏移量进行打印
     */
    public void print(PrintStream os, int indent) {
        // The nested key prints its own braces at indent + 2 and this method adds the comma after
        // its closing brace; the last status ends its line with no comma before this record's
        // brace.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oComponetServiceHalfPWKey = ");
        oComponetServiceHalfPWKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(this.iDeployStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iEnableStatus = ");
        os.print(this.iEnableStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRunStatus = ");
        os.print(this.iRunStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAlarmStatus = ");
        os.print(this.iAlarmStatus);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 信息打印函数.
     * @param os PrintStream类型，表示要打印的流
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** 面向用户的打印对象的字符串表示的函数. */
    public String toString() {
        // Same in-memory capture as the key class: close flushes the buffer, which is then decoded
        // with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
