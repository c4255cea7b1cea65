/*
 * Builds a request from a BigInteger userID and a QAsnSectionIDList, and sends both through the
 * fstru Encoder and Decoder as one sequence, userID first. The list starts empty while userID
 * starts null, so userID needs a value before print. The list handles its own sequence-of framing
 * inside this outer sequence.
 */
package com.huawei.nglct.nemgr.q_interface.otn.emca;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGeteMCASectionInfoReq implements FStruct
{
    /**
     * userID
     */
    public BigInteger userID;

    /**
     * sectionIDList
     */
    public QAsnSectionIDList sectionIDList = new QAsnSectionIDList();

    /**
     * 构造函数
     */
    public QAsnGeteMCASectionInfoReq()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnGeteMCASectionInfoReq(final QAsnGeteMCASectionInfoReq arg)
    {
        userID = arg.userID;

        // userID is shared as it stands, since BigInteger is immutable, while the list is rebuilt.
        // That list constructor adds the same QAsnSectionID elements, so the entries themselves
        // are shared with arg.
        sectionIDList = new QAsnSectionIDList(arg.sectionIDList);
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
        enc.serializeInteger(userID);
        sectionIDList.serialize(enc);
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
        userID = dec.deserializeInteger();
        // Decoded entries are appended to the existing list, so an instance reused for a second
        // decode keeps the entries from the first.
        sectionIDList.deserialize(dec);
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
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("sectionIDList = ");
        sectionIDList.print(os, indent + 2);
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
