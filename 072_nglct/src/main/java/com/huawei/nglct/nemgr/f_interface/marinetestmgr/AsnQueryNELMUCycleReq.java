/*
 * Describes a request to query a cycle for a given slot and port on a device: four integer fields
 * coded as one fstru sequence, plus an indented text dump. serialize writes userID, neID,
 * lmuSlotId and lmuPortId in that order between opening and closing the sequence, and deserialize
 * reads them back in the same order. That order is the wire layout, so any change to the fields
 * must be made in both methods. Fields are null until set or decoded.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 查询LMU周期请求。
 *
 * @deprecated
 */
@Deprecated
public class AsnQueryNELMUCycleReq
    implements FStruct
{
    /** HAFO操作员账号 */
    public BigInteger userID;

    /** 设备标识 */
    public BigInteger neID;

    /** LMU槽道 */
    public BigInteger lmuSlotId;

    /** LMU端口 */
    public BigInteger lmuPortId;

    /** 构造一个新的AsnQueryNELMUCycleReq对象。
     */
    public AsnQueryNELMUCycleReq()
    {
    }

    /** 构造一个AsnQueryNELMUCycleReq对象作为另一个AsnQueryNELMUCycleReq对象的完整拷贝。
     * @param arg 被拷贝的AsnQueryNELMUCycleReq对象。
     */
    public AsnQueryNELMUCycleReq(final AsnQueryNELMUCycleReq arg)
    {
        // The copy shares the same BigInteger objects. Since BigInteger is immutable, later
        // reassignment on one object does not affect the other.
        userID           = arg.userID;
        neID             = arg.neID;
        lmuSlotId        = arg.lmuSlotId;
        lmuPortId        = arg.lmuPortId;
    }

    /** 将当前AsnQueryNELMUCycleReq对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // Order matters here: slot comes before port, and deserialize assigns positions the same
        // way. The handle closes this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(lmuSlotId);
        enc.serializeInteger(lmuPortId);
        enc.finishedBy(seq_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnQueryNELMUCycleReq对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // Each read overwrites one field in the order serialize wrote them. Swapping two lines
        // would silently exchange slot and port.
        int seq_nr = dec.deserializeSequence();
        userID           = dec.deserializeInteger();
        neID             = dec.deserializeInteger();
        lmuSlotId        = dec.deserializeInteger();
        lmuPortId        = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 打印当前AsnQueryNELMUCycleReq对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // Field lines sit at indent + 2 spaces with commas between them. With indent 4 each field
        // line starts with six spaces and the closing brace with four.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        // A null field, meaning one never assigned or decoded, makes toString throw
        // NullPointerException.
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
        os.print("lmuSlotId = ");
        os.print(lmuSlotId.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lmuPortId = ");
        os.print(lmuPortId.toString());
        // The last field gets no comma.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /** 将当前AsnQueryNELMUCycleReq对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        // Prints at indent 0.
        print(os, 0);
    }
}
