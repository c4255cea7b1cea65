/*
 * Holds a request of three int identifiers plus a nested QAsnEPGExpectedTemplate, and moves it
 * through the fstru Encoder and Decoder as one sequence. serialize and deserialize walk the fields
 * in the same fixed order: userID, neID, pgID, then reqAttrs. The two methods must be changed
 * together, or encoded data will no longer read back. print renders the same fields as indented
 * text.
 */
package com.huawei.nglct.nemgr.q_interface.necommon.board1p1protection;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetEPGInfosReq implements FStruct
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
     * reqAttrs
     */
    public QAsnEPGExpectedTemplate reqAttrs = new QAsnEPGExpectedTemplate();

    /**
     * 构造函数
     */
    public QAsnGetEPGInfosReq()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg arg
     */
    public QAsnGetEPGInfosReq(final QAsnGetEPGInfosReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        pgID = arg.pgID;

        // A new template is built from the source's, so the copy does not hold the same reqAttrs
        // object as arg; the three ints above are plain value copies.
        reqAttrs = new QAsnEPGExpectedTemplate(arg.reqAttrs);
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
        // The number returned when the sequence is opened is passed back to finishedBy after the
        // last field, which closes this sequence; reqAttrs writes its own content in between.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(pgID);
        reqAttrs.serialize(enc);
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
        // Reads into this instance in place, overwriting the ints and filling the existing
        // reqAttrs object rather than replacing it.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        pgID = dec.deserializeIntegerAsInt();
        reqAttrs.deserialize(dec);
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
        os.println("-- asn file name: QAsnGetEPGInfosReq --");
        os.println("{ -- SEQUENCE --");
        // Each field line is indented by indent + 2 spaces; with print(os) the indent is 0, so
        // fields start at column 2 and the closing brace at column 0.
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
        os.print("reqAttrs = ");
        reqAttrs.print(os, indent + 2);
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
