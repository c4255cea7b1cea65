/*
 * Models one list entry made of a BigInteger sequenceID and a QAsnPortIndex sectionID; it is the
 * element type that QAsnSectionIDList encodes, decodes and prints. serialize writes sequenceID
 * then sectionID inside one sequence, and deserialize reads them back in that order into this
 * object.
 */
package com.huawei.nglct.nemgr.q_interface.otn.emca;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSectionID implements FStruct
{
    /**
     * sequenceID
     */
    public BigInteger sequenceID;

    /**
     * sectionID
     */
    public QAsnPortIndex sectionID = new QAsnPortIndex();

    /**
     * 构造函数
     */
    public QAsnSectionID()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnSectionID(final QAsnSectionID arg)
    {
        sequenceID = arg.sequenceID;

        // sequenceID can be shared because BigInteger is immutable; the port index is built anew
        // from arg's through its copy constructor.
        sectionID = new QAsnPortIndex(arg.sectionID);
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
        enc.serializeInteger(sequenceID);
        sectionID.serialize(enc);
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
        int seq_nr = dec.deserializeSequence();
        // The list decoder creates a fresh instance for each entry and calls this method, so in
        // that path sequenceID is always assigned from the data.
        sequenceID = dec.deserializeInteger();
        sectionID.deserialize(dec);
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
        os.print("sequenceID = ");
        // print needs a non-null sequenceID, which a default-constructed entry lacks until it is
        // decoded or assigned.
        os.print(sequenceID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("sectionID = ");
        sectionID.print(os, indent + 2);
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
