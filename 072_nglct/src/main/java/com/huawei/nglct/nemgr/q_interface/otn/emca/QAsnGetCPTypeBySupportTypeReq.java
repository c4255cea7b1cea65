/*
 * Holds a request of two BigInteger values, userID and supportType, and encodes, decodes and
 * prints them as one sequence through the fstru library. Unlike the int-based messages, both
 * fields are null after the default constructor, so they must be assigned or decoded before print
 * is called.
 */
package com.huawei.nglct.nemgr.q_interface.otn.emca;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetCPTypeBySupportTypeReq implements FStruct
{
    /**
     * userID
     */
    public BigInteger userID;

    /**
     * supportType
     */
    public BigInteger supportType;

    /**
     * 构造函数
     */
    public QAsnGetCPTypeBySupportTypeReq()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnGetCPTypeBySupportTypeReq(final QAsnGetCPTypeBySupportTypeReq arg)
    {
        // BigInteger is immutable, so sharing the same objects with arg is enough for the copy to
        // stay independent.
        userID = arg.userID;
        supportType = arg.supportType;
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
        enc.serializeInteger(supportType);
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
        // deserializeInteger returns a BigInteger here, replacing whatever values the fields held
        // before.
        userID = dec.deserializeInteger();
        supportType = dec.deserializeInteger();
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
        // toString is called directly on the field, so a null userID or supportType makes print
        // throw a NullPointerException.
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("supportType = ");
        os.print(supportType.toString());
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
