/*
 * Pairs a QAsnSingleReturn result with a QAsnEPGSwitchRpt report and moves the pair through the
 * fstru Encoder and Decoder as one sequence, result first. Both members are created at
 * construction, so deserialize can fill them directly, and the copy constructor builds new member
 * objects from the source's. print nests each member's own print output at indent + 2.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetEPGSwitchDataRsp implements FStruct
{
    /**
     * result
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * swData
     */
    public QAsnEPGSwitchRpt swData = new QAsnEPGSwitchRpt();

    /**
     * 构造函数
     */
    public QAsnGetEPGSwitchDataRsp()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnGetEPGSwitchDataRsp(final QAsnGetEPGSwitchDataRsp arg)
    {
        result = new QAsnSingleReturn(arg.result);

        swData = new QAsnEPGSwitchRpt(arg.swData);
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
        // The nested members encode themselves between the opening call and the finishedBy call,
        // so the whole reply forms a single sequence. Swapping the two member calls here without
        // doing the same in deserialize would misread the data.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        swData.serialize(enc);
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
        swData.deserialize(dec);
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
        os.println("-- asn file name: QAsnGetEPGSwitchDataRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");
        // Members get indent + 2 so that their own inner lines and closing brace line up beneath
        // this field's label.
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("swData = ");
        swData.print(os, indent + 2);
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
