/*
 * Carries the reply to a stop-test request as one nested result and moves it to and from the fstru
 * encoder and decoder, with an indented text dump for inspection. Encoding opens a sequence,
 * writes the nested result inside it and closes it with the handle the open call returned.
 * Decoding takes the same three steps in the same order, so the two methods must change together.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 停止测试响应。
 *
 * @deprecated
 */
@Deprecated
public class AsnMarineStopTestRsp
    implements FStruct
{
    /** 单独操作结果。 */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 构造一个新的AsnMarineStopTestRsp对象。
     */
    public AsnMarineStopTestRsp()
    {
    }

    /** 构造一个AsnMarineStopTestRsp对象作为另一个AsnMarineStopTestRsp对象的完整拷贝。
     * @param arg 被拷贝的AsnMarineStopTestRsp对象。
     */
    public AsnMarineStopTestRsp(final AsnMarineStopTestRsp arg)
    {
        // Builds a fresh AsnSingleReturn from arg's result through its copy constructor instead of
        // sharing arg's instance.
        result           = new AsnSingleReturn(arg.result);
    }

    /** 将当前AsnMarineStopTestRsp对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // The handle from serializeSequence identifies this sequence, and finishedBy must receive
        // that same handle after every nested field is written.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnMarineStopTestRsp对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // Decoding reads into the existing result instance, which the field initializer guarantees
        // is non-null, and reads in the order serialize wrote.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 打印当前AsnMarineStopTestRsp对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // With indent 0 the output is the header line, two spaces, "result = ", the nested result
        // printed at indent 2, a newline, then "}" with no trailing newline, so an enclosing
        // printer can follow it with a comma or newline.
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

    /** 将当前AsnMarineStopTestRsp对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        // Starts the dump at column zero.
        print(os, 0);
    }
}
