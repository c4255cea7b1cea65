/*
 * Carries four int values, userID, neID, pgID and pgType, as one encoded sequence for the fstru
 * Encoder and Decoder, and prints them as indented text. Because every field is a primitive, the
 * copy constructor fully duplicates an instance, and a default-constructed one holds four zeros.
 * serialize and deserialize use the same field order, which fixes the encoded layout.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetEPGSwitchDataReq implements FStruct
{
    /**
     * userID
     */
    public int userID;

    /**
     * neID
     */
    public int neID;

    /**
     * pgID
     */
    public int pgID;

    /**
     * pgType
     */
    public int pgType;

    /**
     * 构造函数
     */
    public QAsnGetEPGSwitchDataReq()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnGetEPGSwitchDataReq(final QAsnGetEPGSwitchDataReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        pgID = arg.pgID;
        pgType = arg.pgType;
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
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(pgID);
        enc.serializeInteger(pgType);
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
        // Values are read back with deserializeIntegerAsInt in the order they were written, and
        // the number from the opening call is passed to finishedBy once all four are read.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        pgID = dec.deserializeIntegerAsInt();
        pgType = dec.deserializeIntegerAsInt();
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
        // Worked example: with userID 1, neID 2, pgID 3, pgType 4 and indent 0, the output is the
        // name line, then '{ -- SEQUENCE --', then '  userID = 1,', '  neID = 2,', '  pgID = 3,',
        // '  pgType = 4' and finally '}' with no trailing newline.
        os.println("-- asn file name: QAsnGetEPGSwitchDataReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pgID = ");
        os.print(pgID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pgType = ");
        os.print(pgType);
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
