/*
 * Holds a set request of a BigInteger userID and a QAsneMCASectionInfoList, and moves both through
 * the fstru Encoder and Decoder as one sequence, userID first. userID is null until assigned or
 * decoded, while the list is created empty at construction. print nests the list's own text under
 * the sectionInfoList label.
 */
package com.huawei.nglct.nemgr.q_interface.otn.emca;

import com.huawei.network.qasn.asnotndynportres.QAsneMCASectionInfoList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSeteMCASectionInfoReq implements FStruct
{
    /**
     * userID
     */
    public BigInteger userID;

    /**
     * sectionInfoList
     */
    public QAsneMCASectionInfoList sectionInfoList = new QAsneMCASectionInfoList();

    /**
     * 构造函数
     */
    public QAsnSeteMCASectionInfoReq()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnSeteMCASectionInfoReq(final QAsnSeteMCASectionInfoReq arg)
    {
        userID = arg.userID;

        // The immutable userID is shared, and a new list object is built from arg's through its
        // copy constructor.
        sectionInfoList = new QAsneMCASectionInfoList(arg.sectionInfoList);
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
        sectionInfoList.serialize(enc);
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
        // Decoding overwrites userID and hands the existing list object to its own deserialize, so
        // fields are read back in the same order serialize wrote them.
        userID = dec.deserializeInteger();
        sectionInfoList.deserialize(dec);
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
        // Calling toString directly means print needs userID to be non-null.
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("sectionInfoList = ");
        sectionInfoList.print(os, indent + 2);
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
