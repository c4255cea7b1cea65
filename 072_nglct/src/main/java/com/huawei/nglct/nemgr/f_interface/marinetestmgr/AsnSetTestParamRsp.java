/*
 * Carries the list of per-item results returned for a set-test-parameter request, coded by fstru
 * as a sequence whose one member is that list. serialize opens the outer sequence, lets the list
 * encode itself as a nested sequence-of, then closes the outer sequence. deserialize follows the
 * same steps.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 设置测试参数响应。
 *
 * @deprecated
 */
@Deprecated
public class AsnSetTestParamRsp
    implements FStruct
{
    /** 操作结果列表。 */
    public AsnSingleReturnList result = new AsnSingleReturnList();

    /** 构造一个新的AsnSetTestParamRsp对象。
     */
    public AsnSetTestParamRsp()
    {
    }

    /** 构造一个AsnSetTestParamRsp对象作为另一个AsnSetTestParamRsp对象的完整拷贝。
     * @param arg 被拷贝的AsnSetTestParamRsp对象。
     */
    public AsnSetTestParamRsp(final AsnSetTestParamRsp arg)
    {
        // Builds a new AsnSingleReturnList from arg's list with its copy constructor instead of
        // sharing arg's list object.
        result           = new AsnSingleReturnList(arg.result);
    }

    /** 将当前AsnSetTestParamRsp对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // The list is written as a nested sequence-of inside this sequence, and the outer handle
        // must close last.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnSetTestParamRsp对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // The freshly created list receives the decoded elements. Decoding twice into the same
        // response would append the second batch after the first, because the list's deserialize
        // does not clear it.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 打印当前AsnSetTestParamRsp对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // At indent 0 this prints the header, then "  result = " and the list dump at indent 2, a
        // newline and a closing brace without a trailing newline.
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

    /** 将当前AsnSetTestParamRsp对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        print(os, 0);
    }
}
