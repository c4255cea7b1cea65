/*
 * Holds the ten integer parameters of a test-parameter query and converts them to and from the
 * fstru encoder and decoder as a single sequence, with an indented dump for logs. serialize writes
 * the fields strictly in declaration order: userID, neID, realLineID, lineDirection, testMode,
 * testType, spanNo, lmiSlotID, lmiPortID, lmiChannelID. deserialize reads them back in the
 * identical order. Because the decoder assigns values purely by position, inserting, dropping or
 * reordering a field in only one of the two methods shifts every later value into the wrong field
 * without any type error. All fields start as null and must be set before print.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 查询测试参数。
 *
 * @deprecated
 */
@Deprecated
public class AsnQueryTestParamReq
    implements FStruct
{
    /** HAFO操作员账号 */
    public BigInteger userID;

    /** 设备标识 */
    public BigInteger neID;

    /** 路由标识 */
    public BigInteger realLineID;

    /** 上下行 */
    public BigInteger lineDirection;

    /** 测试模式 */
    public BigInteger testMode;

    /** 测试类型 */
    public BigInteger testType;

    /** 跨段编号 */
    public BigInteger spanNo;

    /** LMI槽道 */
    public BigInteger lmiSlotID;

    /** LMI端口 */
    public BigInteger lmiPortID;

    /** LMI通道 */
    public BigInteger lmiChannelID;

    /** 构造一个新的AsnQueryTestParamReq对象。
     */
    public AsnQueryTestParamReq()
    {
    }

    /** 构造一个AsnQueryTestParamReq对象作为另一个AsnQueryTestParamReq对象的完整拷贝。
     * @param arg 被拷贝的AsnQueryTestParamReq对象。
     */
    public AsnQueryTestParamReq(final AsnQueryTestParamReq arg)
    {
        // Copies all ten references. BigInteger is immutable, so sharing values leaves the two
        // objects independent in everything reassignment can change.
        userID           = arg.userID;
        neID             = arg.neID;
        realLineID       = arg.realLineID;
        lineDirection    = arg.lineDirection;
        testMode         = arg.testMode;
        testType         = arg.testType;
        spanNo           = arg.spanNo;
        lmiSlotID        = arg.lmiSlotID;
        lmiPortID        = arg.lmiPortID;
        lmiChannelID     = arg.lmiChannelID;
    }

    /** 将当前AsnQueryTestParamReq对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // Ten integers are written between open and close. Their order here is the layout
        // deserialize expects, and the handle from serializeSequence closes this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(realLineID);
        enc.serializeInteger(lineDirection);
        enc.serializeInteger(testMode);
        enc.serializeInteger(testType);
        enc.serializeInteger(spanNo);
        enc.serializeInteger(lmiSlotID);
        enc.serializeInteger(lmiPortID);
        enc.serializeInteger(lmiChannelID);
        enc.finishedBy(seq_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnQueryTestParamReq对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // Assignments follow serialize exactly. With ten adjacent integer fields, a misplaced
        // line, for example lmiPortID before lmiSlotID, would swap those values and go unnoticed
        // by the decoder.
        int seq_nr = dec.deserializeSequence();
        userID           = dec.deserializeInteger();
        neID             = dec.deserializeInteger();
        realLineID       = dec.deserializeInteger();
        lineDirection    = dec.deserializeInteger();
        testMode         = dec.deserializeInteger();
        testType         = dec.deserializeInteger();
        spanNo           = dec.deserializeInteger();
        lmiSlotID        = dec.deserializeInteger();
        lmiPortID        = dec.deserializeInteger();
        lmiChannelID     = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 打印当前AsnQueryTestParamReq对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // Prints one field per line at indent + 2 spaces, with a comma after each field but the
        // last. At indent 2 each field line starts with four spaces, and the closing brace starts
        // with two.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        // toString on an unset field throws NullPointerException, so every one of the ten fields
        // must be non-null before printing.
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
        os.print("realLineID = ");
        os.print(realLineID.toString());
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
        os.print("testType = ");
        os.print(testType.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("spanNo = ");
        os.print(spanNo.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lmiSlotID = ");
        os.print(lmiSlotID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lmiPortID = ");
        os.print(lmiPortID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lmiChannelID = ");
        os.print(lmiChannelID.toString());
        // lmiChannelID is last, so it ends with a bare newline instead of a comma.
        os.println();
        // The closing brace goes back to the caller's indent and has no newline after it.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /** 将当前AsnQueryTestParamReq对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        // Prints at indent 0.
        print(os, 0);
    }
}
