/*
 * Carries a set of ping counters and round-trip delay figures, converts them to and from an
 * encoded sequence, and dumps them as indented text. Ten int fields start at -1 and are always
 * written in a fixed order. The over-threshold count and the extension attribute list are
 * optional: each is written only when non-null, under implicit tag indexes 0 and 1. deserialize
 * must mirror serialize element for element, and print lists the fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPingStatistic implements FStruct {

    /**
     *
     * NEID
     *
     */
    public int neID = -1;
    /**
     *
     * 发送次数
     *
     */

    public int txNum = -1;
    /**
     *
     * 接收次数
     *
     */

    public int rxNum = -1;
    /**
     *
     * 传送失败次数
     *
     */

    public int txFailNum = -1;
    /**
     *
     * 传输超时次数
     *
     */

    public int timeoutNum = -1;
    /**
     *
     * PING初始化失败次数
     *
     */

    public int initFailNum = -1;
    /**
     *
     * 丢包率
     *
     */

    public int lossRate = -1;
    /**
     *
     * 最小往返时间
     *
     */

    public int minDelay = -1;
    /**
     *
     * 平均往返时间
     *
     */

    public int avgDelay = -1;
    /**
     *
     * 最大往返时间
     *
     */

    public int maxDelay = -1;
    /**
     *
     * 往返时间超过阈值次数
     *
     */

    public Integer poiRTDOverThresholds = null;
    /**
     *
     * 扩展参数
     *
     */

    public QAsnNVSList poExAttrList = null;

    /**
     * Default constructor.
     */
    public QAsnPingStatistic() {
    }

    /**
     * Ints are copied by value. The Integer reference is shared, which works because Integer is
     * immutable. The attribute list is rebuilt through QAsnNVSList's copy constructor, and
     * optionals that are null in arg stay null.
     */
    public QAsnPingStatistic(QAsnPingStatistic arg) {
        this.neID = arg.neID;

        this.txNum = arg.txNum;

        this.rxNum = arg.rxNum;

        this.txFailNum = arg.txFailNum;

        this.timeoutNum = arg.timeoutNum;

        this.initFailNum = arg.initFailNum;

        this.lossRate = arg.lossRate;

        this.minDelay = arg.minDelay;

        this.avgDelay = arg.avgDelay;

        this.maxDelay = arg.maxDelay;

        if (arg.poiRTDOverThresholds != null)
            this.poiRTDOverThresholds = arg.poiRTDOverThresholds;

        if (arg.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // All ten mandatory counters go out in this order, including any still at the -1 default.
        enc.serializeInteger(BigInteger.valueOf(neID));

        enc.serializeInteger(BigInteger.valueOf(txNum));

        enc.serializeInteger(BigInteger.valueOf(rxNum));

        enc.serializeInteger(BigInteger.valueOf(txFailNum));

        enc.serializeInteger(BigInteger.valueOf(timeoutNum));

        enc.serializeInteger(BigInteger.valueOf(initFailNum));

        enc.serializeInteger(BigInteger.valueOf(lossRate));

        enc.serializeInteger(BigInteger.valueOf(minDelay));

        enc.serializeInteger(BigInteger.valueOf(avgDelay));

        enc.serializeInteger(BigInteger.valueOf(maxDelay));

        // The optional count is unboxed and written under tag index 0 only when set; a null field
        // writes nothing.
        if (poiRTDOverThresholds != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2,
                    0));
            enc.serializeInteger(BigInteger.valueOf(poiRTDOverThresholds.intValue()));
        }

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(
                    2,
                    1));
            // The list writes itself right after the implicit tag with index 1 is set.
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null result keeps the prior value, which is -1 on a fresh object. intValue keeps only
        // the low 32 bits, so 2147483648 reads back as -2147483648.
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue) {
            neID = neIDValue.intValue();
        }

        BigInteger txNumValue = dec.deserializeInteger();
        if (null != txNumValue) {
            txNum = txNumValue.intValue();
        }

        BigInteger rxNumValue = dec.deserializeInteger();
        if (null != rxNumValue) {
            rxNum = rxNumValue.intValue();
        }

        BigInteger txFailNumValue = dec.deserializeInteger();
        if (null != txFailNumValue) {
            txFailNum = txFailNumValue.intValue();
        }

        BigInteger timeoutNumValue = dec.deserializeInteger();
        if (null != timeoutNumValue) {
            timeoutNum = timeoutNumValue.intValue();
        }

        BigInteger initFailNumValue = dec.deserializeInteger();
        if (null != initFailNumValue) {
            initFailNum = initFailNumValue.intValue();
        }

        BigInteger lossRateValue = dec.deserializeInteger();
        if (null != lossRateValue) {
            lossRate = lossRateValue.intValue();
        }

        BigInteger minDelayValue = dec.deserializeInteger();
        if (null != minDelayValue) {
            minDelay = minDelayValue.intValue();
        }

        BigInteger avgDelayValue = dec.deserializeInteger();
        if (null != avgDelayValue) {
            avgDelay = avgDelayValue.intValue();
        }

        BigInteger maxDelayValue = dec.deserializeInteger();
        if (null != maxDelayValue) {
            maxDelay = maxDelayValue.intValue();
        }

        // The count is read only when isNextOptional returns false for tag index 0; otherwise the
        // field keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            // The field is set to 0 first, so a present element whose integer decodes as null
            // still ends non-null, and print and serialize then treat it as set.
            poiRTDOverThresholds = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(
                    2,
                    0));
            BigInteger poiRTDOverThresholdsValue = dec.deserializeInteger();
            if (null != poiRTDOverThresholdsValue) {
                poiRTDOverThresholds = poiRTDOverThresholdsValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(
                2, 1))) {
            // A fresh list is created only when its element is present, and its own deserialize
            // then fills it.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(
                    2,
                    1));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * One field per line at indent + 2 spaces with a trailing comma, and null optionals are
     * omitted. The closing brace sits at indent with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("txNum = ");
        os.print(txNum);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("rxNum = ");
        os.print(rxNum);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("txFailNum = ");
        os.print(txFailNum);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("timeoutNum = ");
        os.print(timeoutNum);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("initFailNum = ");
        os.print(initFailNum);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("lossRate = ");
        os.print(lossRate);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("minDelay = ");
        os.print(minDelay);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("avgDelay = ");
        os.print(avgDelay);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("maxDelay = ");
        os.print(maxDelay);
        os.println(',');
        if (poiRTDOverThresholds != null) {
            for (int i = 0; i < indent + 2; i++)
                os.print(' ');

            os.print("poiRTDOverThresholds = ");
            os.print(poiRTDOverThresholds.toString());
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int i = 0; i < indent + 2; i++)
                os.print(' ');

            os.print("poExAttrList = ");
            // The nested list prints two spaces deeper and is followed by a plain newline because
            // it is the last possible field.
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();

    }
}
