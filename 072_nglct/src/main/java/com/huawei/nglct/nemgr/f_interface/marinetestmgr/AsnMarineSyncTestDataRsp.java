/*
 * Wraps the single result returned for a data-sync request and moves it through the fstru encoder
 * and decoder as a sequence holding that one nested value, with an indented text dump. serialize
 * and deserialize open the sequence, delegate to the nested result and close the sequence with the
 * returned handle, in matching order.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 同步数据响应。
 *
 * @deprecated
 */
@Deprecated
public class AsnMarineSyncTestDataRsp
    implements FStruct
{
    /** 操作结果 */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 构造一个新的AsnMarineSyncTestDataRsp对象。
     */
    public AsnMarineSyncTestDataRsp()
    {
    }

    /** 构造一个AsnMarineSyncTestDataRsp对象作为另一个AsnMarineSyncTestDataRsp对象的完整拷贝。
     * @param arg 被拷贝的AsnMarineSyncTestDataRsp对象。
     */
    public AsnMarineSyncTestDataRsp(final AsnMarineSyncTestDataRsp arg)
    {
        // Builds a separate AsnSingleReturn from arg's result with its copy constructor instead of
        // sharing the same instance.
        result           = new AsnSingleReturn(arg.result);
    }

    /** 将当前AsnMarineSyncTestDataRsp对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // The nested result writes itself between the open and the close. Closing needs the handle
        // returned by serializeSequence.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnMarineSyncTestDataRsp对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // Decodes into the result object created by the field initializer, so result is never null
        // here.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 打印当前AsnMarineSyncTestDataRsp对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // For indent 0 this prints the header, then "  result = " and the nested result at indent
        // 2, then a newline and a closing brace with no newline after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /** 将当前AsnMarineSyncTestDataRsp对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        // Prints at indent 0.
        print(os, 0);
    }
}
