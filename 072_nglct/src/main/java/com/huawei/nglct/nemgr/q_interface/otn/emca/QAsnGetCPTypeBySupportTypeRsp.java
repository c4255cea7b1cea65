/*
 * Represents a reply holding a QAsnErrInfoReturn result and a QAsnTinyIntList, encoded and decoded
 * as one sequence with the fstru Encoder and Decoder. The result always comes before the list in
 * the encoded data. deserialize relies on that order to fill the two preallocated members in
 * place. print writes both as nested text without a file-name header line.
 */
package com.huawei.nglct.nemgr.q_interface.otn.emca;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetCPTypeBySupportTypeRsp implements FStruct
{
    /**
     * result
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * cpTypeList
     */
    public QAsnTinyIntList cpTypeList = new QAsnTinyIntList();

    /**
     * 构造函数
     */
    public QAsnGetCPTypeBySupportTypeRsp()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnGetCPTypeBySupportTypeRsp(final QAsnGetCPTypeBySupportTypeRsp arg)
    {
        // New member objects are made from arg's through their copy constructors, so the copy does
        // not reference the same result or list object as arg.
        result = new QAsnErrInfoReturn(arg.result);

        cpTypeList = new QAsnTinyIntList(arg.cpTypeList);
    }

    /**
     * 序列化
     * 
     * @param enc 编码器
     * @throws FStruException 失败抛出异常
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        cpTypeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化
     * 
     * @param dec 解码器
     * @throws FStruException 失败抛出异常
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Each member reads its own content from the decoder. This method only opens the outer
        // sequence, hands the decoder on in order, and closes the sequence with the number it was
        // given.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        cpTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印
     * 
     * @param os 输出
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("cpTypeList = ");
        cpTypeList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印
     * 
     * @param os 输出
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
