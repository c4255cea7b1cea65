/*
 * Holds the ten integer settings of a set-test-parameter request and converts them to and from the
 * fstru encoder and decoder as one sequence, with an indented dump. The wire order is userID,
 * neID, pulseWidth, lineID, lineDirection, testMode, samplingTimes, samplingFreq, codePattern,
 * power. serialize writes that order and deserialize reads it back, one value per position. The
 * decoder assigns by position only, so changing the order in one method and not the other moves
 * values into wrong fields without any error. Every field is null until assigned or decoded, and
 * print requires all ten to be set.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 下行设置测试参数。
 *
 * @deprecated
 */
@Deprecated
public class AsnSetTestParamReq
    implements FStruct
{
    /** HAFO操作员账号 */
    public BigInteger userID;

    /** 设备标识 */
    public BigInteger neID;

    /** 脉冲宽度 */
    public BigInteger pulseWidth;

    /** 路由标识 */
    public BigInteger lineID;

    /** 上下行 */
    public BigInteger lineDirection;

    /** 测试模式 */
    public BigInteger testMode;

    /** 平均采样次数 */
    public BigInteger samplingTimes;

    /** 采样频率 */
    public BigInteger samplingFreq;

    /** 码型 */
    public BigInteger codePattern;

    /** 功率 */
    public BigInteger power;

    /** 构造一个新的AsnSetTestParamReq对象。
     */
    public AsnSetTestParamReq()
    {
    }

    /** 构造一个AsnSetTestParamReq对象作为另一个AsnSetTestParamReq对象的完整拷贝。
     * @param arg 被拷贝的AsnSetTestParamReq对象。
     */
    public AsnSetTestParamReq(final AsnSetTestParamReq arg)
    {
        // The copy shares immutable BigInteger values with arg, so reassigning a field on either
        // object later does not affect the other.
        userID           = arg.userID;
        neID             = arg.neID;
        pulseWidth       = arg.pulseWidth;
        lineID           = arg.lineID;
        lineDirection    = arg.lineDirection;
        testMode         = arg.testMode;
        samplingTimes    = arg.samplingTimes;
        samplingFreq     = arg.samplingFreq;
        codePattern      = arg.codePattern;
        power            = arg.power;
    }

    /** 将当前AsnSetTestParamReq对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // pulseWidth comes third, before lineID, so the order here does not follow any grouping by
        // topic. deserialize must use this same sequence, and the handle from serializeSequence
        // closes it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(pulseWidth);
        enc.serializeInteger(lineID);
        enc.serializeInteger(lineDirection);
        enc.serializeInteger(testMode);
        enc.serializeInteger(samplingTimes);
        enc.serializeInteger(samplingFreq);
        enc.serializeInteger(codePattern);
        enc.serializeInteger(power);
        enc.finishedBy(seq_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnSetTestParamReq对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // Reads mirror serialize line for line. The three adjacent sampling and code fields are
        // easy to swap by accident, and doing so would silently exchange their values.
        int seq_nr = dec.deserializeSequence();
        userID           = dec.deserializeInteger();
        neID             = dec.deserializeInteger();
        pulseWidth       = dec.deserializeInteger();
        lineID           = dec.deserializeInteger();
        lineDirection    = dec.deserializeInteger();
        testMode         = dec.deserializeInteger();
        samplingTimes    = dec.deserializeInteger();
        samplingFreq     = dec.deserializeInteger();
        codePattern      = dec.deserializeInteger();
        power            = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 打印当前AsnSetTestParamReq对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // Each field line is indented indent + 2 spaces and ends with a comma except the last. At
        // indent 0, for example, the pulse-width line begins with two spaces and "pulseWidth = ".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        // A field left null throws NullPointerException on toString, so all ten fields must be
        // populated before dumping.
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("pulseWidth = ");
        os.print(pulseWidth.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lineID = ");
        os.print(lineID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lineDirection = ");
        os.print(lineDirection.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("testMode = ");
        os.print(testMode.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("samplingTimes = ");
        os.print(samplingTimes.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("samplingFreq = ");
        os.print(samplingFreq.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("codePattern = ");
        os.print(codePattern.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("power = ");
        os.print(power.toString());
        // power is the final field, so a plain newline replaces the comma before the closing
        // brace.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /** 将当前AsnSetTestParamReq对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        // Prints at indent 0.
        print(os, 0);
    }
}
