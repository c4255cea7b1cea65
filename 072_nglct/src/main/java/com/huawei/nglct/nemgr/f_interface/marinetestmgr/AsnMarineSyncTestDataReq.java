/*
 * Holds five integer fields of a data-sync request and converts them to and from the fstru encoder
 * and decoder as one sequence, with a readable indented dump. serialize writes the fields in a
 * fixed order between opening and closing the sequence, and deserialize reads them back in that
 * same order. That order is the wire layout, so adding, removing or reordering a field means
 * editing serialize and deserialize together. Every field starts as null, so all of them must be
 * assigned before print is called.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 同步数据请求。
 *
 * @deprecated
 */
@Deprecated
public class AsnMarineSyncTestDataReq
    implements FStruct
{
    /** HAFO操作员账号 */
    public BigInteger userID;

    /** 设备标识 */
    public BigInteger neID;

    /** 路由标识 */
    public BigInteger realLineID;

    /** 测试模式 */
    public BigInteger testMode;

    /** 测试类型 */
    public BigInteger testType;

    /** 构造一个新的AsnMarineSyncTestDataReq对象。
     */
    public AsnMarineSyncTestDataReq()
    {
    }

    /** 构造一个AsnMarineSyncTestDataReq对象作为另一个AsnMarineSyncTestDataReq对象的完整拷贝。
     * @param arg 被拷贝的AsnMarineSyncTestDataReq对象。
     */
    public AsnMarineSyncTestDataReq(final AsnMarineSyncTestDataReq arg)
    {
        // BigInteger is immutable, so the copy can hold the same value objects as arg. Reassigning
        // a field on either object later leaves the other unchanged.
        userID           = arg.userID;
        neID             = arg.neID;
        realLineID       = arg.realLineID;
        testMode         = arg.testMode;
        testType         = arg.testType;
    }

    /** 将当前AsnMarineSyncTestDataReq对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // Writes userID, neID, realLineID, testMode, testType in that order. deserialize depends
        // on exactly this sequence, and the handle must be passed back to finishedBy to close the
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(realLineID);
        enc.serializeInteger(testMode);
        enc.serializeInteger(testType);
        enc.finishedBy(seq_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnMarineSyncTestDataReq对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // Each deserializeInteger call replaces the field with the next decoded integer, so field
        // positions must match serialize one for one.
        int seq_nr = dec.deserializeSequence();
        userID           = dec.deserializeInteger();
        neID             = dec.deserializeInteger();
        realLineID       = dec.deserializeInteger();
        testMode         = dec.deserializeInteger();
        testType         = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 打印当前AsnMarineSyncTestDataReq对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // Each field line is indented by indent + 2 spaces and every field except the last ends
        // with a comma. With indent 0 the first field line reads "  userID = " followed by its
        // value and ",".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        // Calling toString on a field that was never set or decoded is still null and throws
        // NullPointerException, so print needs a fully populated object.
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
        os.print("testMode = ");
        os.print(testMode.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("testType = ");
        os.print(testType.toString());
        // The last field ends with a plain newline and no comma, which keeps the closing brace on
        // its own line.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, so a caller nesting this dump decides what comes next.
        os.print('}');
    }

    /** 将当前AsnMarineSyncTestDataReq对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        // Prints at indent 0.
        print(os, 0);
    }
}
