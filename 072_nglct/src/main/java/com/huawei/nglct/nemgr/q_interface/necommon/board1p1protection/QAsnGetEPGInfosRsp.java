/*
 * Wraps a reply made of a QAsnSingleReturn result followed by a QAsnEPGInfoList, encoded and
 * decoded as a single sequence through the fstru Encoder and Decoder. Both fields start as fresh
 * objects, so deserialize fills them in place and never meets a null. The order, result then ePGs,
 * must stay the same on both sides. print emits the same two fields as nested indented text.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetEPGInfosRsp implements FStruct
{
    /**
     * result
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * ePGs
     */
    public QAsnEPGInfoList ePGs = new QAsnEPGInfoList();

    /**
     * 构造函数
     */
    public QAsnGetEPGInfosRsp()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg arg
     */
    public QAsnGetEPGInfosRsp(final QAsnGetEPGInfosRsp arg)
    {
        // Each member is rebuilt through its own copy constructor, so this response does not hold
        // the same result or list object as arg.
        result = new QAsnSingleReturn(arg.result);

        ePGs = new QAsnEPGInfoList(arg.ePGs);
    }

    /**
     * 序列化
     * 
     * @param enc 编码器
     * @throws FStruException 失败抛出异常
     */
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        ePGs.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化
     * 
     * @param dec 解码器
     * @throws FStruException 失败抛出异常
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        ePGs.deserialize(dec);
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
        os.println("-- asn file name: QAsnGetEPGInfosRsp --");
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
        os.print("ePGs = ");
        ePGs.print(os, indent + 2);
        // The last field ends with a bare newline rather than ',', so the text reads as a
        // comma-separated body; the closing brace is printed without a newline, leaving the caller
        // to end the line.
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
