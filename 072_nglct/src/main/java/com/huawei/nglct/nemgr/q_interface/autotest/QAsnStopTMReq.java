/*
 * Carries a stop-TM request: a list of service resource IDs, two required integers and one
 * optional integer, encoded as a single sequence. serialize writes the members in declaration
 * order and deserialize reads them in that same order. The optional poBestEffort is marked by a
 * tag built from (2, 0) on both sides. A missing poBestEffort is represented by null throughout:
 * the copy constructor, the encoder, the decoder and print all branch on it.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 停止性能测量 Stop TM 的请求结构.<br>
 * 相关的结构体和信息:<br>
 *  QAsnUniResIDList
 */
@Deprecated
public class QAsnStopTMReq implements FStruct {
    public QAsnUniResIDList lstSrvIndex;

    /** TM测量的类型. */
    public BigInteger iTMType;
    
    /** 用户ID. */
    public BigInteger iUserID;

    /**
     * Optional; null means absent, and then nothing is written for it.
     */
    public BigInteger poBestEffort;

    /**
     * iTMType and iUserID stay null here and must be set before print or toString, which call
     * toString on them directly.
     */
    public QAsnStopTMReq() {
        lstSrvIndex = new QAsnUniResIDList();
        poBestEffort = null;
    }

    /** 从另一个结构体复制值生成自己. */
    public QAsnStopTMReq(final QAsnStopTMReq arg) {
        this.lstSrvIndex = new QAsnUniResIDList(arg.lstSrvIndex);

        // BigInteger is immutable, so sharing the reference with arg is equivalent to copying the
        // value.
        this.iTMType = arg.iTMType;

        this.iUserID = arg.iUserID;

        poBestEffort = null;
        if (null != arg.poBestEffort) {
            this.poBestEffort = arg.poBestEffort;
        }
    }

    /** 序列化. */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstSrvIndex.serialize(enc);

        enc.serializeInteger(iTMType);

        enc.serializeInteger(iUserID);

        // The implicit tag must be set immediately before the integer it applies to; the decoder
        // looks for the same (2, 0) tag to tell whether the optional value is present.
        if (null != poBestEffort) {
            enc.setNextImplicit(enc.buildTag(2, 0));

            enc.serializeInteger(poBestEffort);
        }

        enc.finishedBy(seq_nr);

        return;
    }

    /** 反序列化. */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstSrvIndex.deserialize(dec);

        iTMType = dec.deserializeInteger();

        iUserID = dec.deserializeInteger();

        // If the tag is not next, poBestEffort keeps its current value, which is null on a freshly
        // constructed object.
        if (!dec.isNextOptional(dec.buildTag(2, 0))) {
            dec.setNextImplicit(dec.buildTag(2, 0));

            poBestEffort = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);

        return;
    }

    /** 打印. */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSrvIndex = ");
        lstSrvIndex.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTMType = ");
        os.print(iTMType.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');

        if (null != poBestEffort) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

        return;
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /** 结构转换为字符串. */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
