/*
 * Carries BFD settings as four integers plus an optional extension attribute list and an optional
 * BigInteger mask, and encodes them as one SEQUENCE in a fixed order. The four integers are always
 * written; the list and the mask are written only when non-null, under implicit tags (2, 0) and
 * (2, 1), and deserialize reads them back in the same order. print and toString render the fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * BFD的配置属性
 */
public class QAsnBFDAttr implements FStruct {
    // 检测乘数
    public int detectMultiplier = -1;
    // 最小接收时间间隔
    public int minReceiveInterval = -1;
    // 最小发送时间间隔
    public int minSendInterval = -1;
    // 远端VCID
    public int remoteVCID = -1;
    // 可扩展属性列表
    public QAsnNVSList poExAttrList = null;
    // 能力集掩码
    public BigInteger poCompOperMask = null;

    public QAsnBFDAttr() {
    }

    /**
     * 拷贝构造函数
     *
     * @param arg 源数据
     */
    public QAsnBFDAttr(final QAsnBFDAttr arg) {
        // The int fields copy by value, and the attribute list gets a new QAsnNVSList built from
        // arg's list.
        detectMultiplier = arg.detectMultiplier;
        minReceiveInterval = arg.minReceiveInterval;
        minSendInterval = arg.minSendInterval;
        remoteVCID = arg.remoteVCID;
        if (arg.poExAttrList != null) {
            poExAttrList =
                    new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null) {
            // BigInteger is immutable, so sharing the same mask object with arg cannot let either
            // copy change the other's value.
            poCompOperMask = arg.poCompOperMask;
        }
    }

    /*
     * (non-Javadoc)
     * @see FStruct#serialize(Encoder)
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        // Every integer is written even if it is still at its -1 default, so an unset field is
        // encoded as -1 rather than skipped.
        enc.serializeInteger(BigInteger.valueOf(detectMultiplier));
        enc.serializeInteger(BigInteger.valueOf(minReceiveInterval));
        enc.serializeInteger(BigInteger.valueOf(minSendInterval));
        enc.serializeInteger(BigInteger.valueOf(remoteVCID));
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 0));
            poExAttrList.serialize(enc);
        }
        // The mask goes under its own implicit tag after the list; serialize and deserialize both
        // handle tag (2, 0) before (2, 1), and the two methods must keep that order.
        if (poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2, 1));
            enc.serializeInteger(poCompOperMask);
        }
        enc.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * @see FStruct#deserialize(Decoder)
     */
    public void deserialize(final Decoder dec)
            throws FStruException {
        int seq_nr;
        BigInteger detectMultiplierValue;
        BigInteger minReceiveIntervalValue;
        BigInteger minSendIntervalValue;
        BigInteger remoteVCIDValue;

        seq_nr = dec.deserializeSequence();
        // A null result leaves the field at its current value, -1 on a new object. A value outside
        // int range keeps only its low 32 bits through intValue, so 4294967301 becomes 5.
        detectMultiplierValue = dec.deserializeInteger();
        if (null != detectMultiplierValue) {
            detectMultiplier = detectMultiplierValue.intValue();
        }
        minReceiveIntervalValue = dec.deserializeInteger();
        if (null != minReceiveIntervalValue) {
            minReceiveInterval = minReceiveIntervalValue.intValue();
        }
        minSendIntervalValue = dec.deserializeInteger();
        if (null != minSendIntervalValue) {
            minSendInterval = minSendIntervalValue.intValue();
        }
        remoteVCIDValue = dec.deserializeInteger();
        if (null != remoteVCIDValue) {
            remoteVCID = remoteVCIDValue.intValue();
        }
        // Each optional part is read only when the decoder does not report its tag as absent. A
        // part that is skipped keeps its earlier value instead of being reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            poExAttrList =
                    new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 0));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(
                    2, 1));
            // The mask is stored exactly as the BigInteger returned, with no narrowing to int.
            poCompOperMask = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("detectMultiplier = ");
        os.print(detectMultiplier);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("minReceiveInterval = ");
        os.print(minReceiveInterval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("minSendInterval = ");
        os.print(minSendInterval);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("remoteVCID = ");
        os.print(remoteVCID);
        // The comma after remoteVCID is printed unconditionally, and the list line also ends with
        // a comma, so output can end with a comma when the mask is null.
        os.println(',');
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poCompOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        // Closing the stream flushes it, so the whole printed text is present in baos before it is
        // converted.
        ps.close();
        return baos.toString();
    }
}
