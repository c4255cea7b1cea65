/*
 * Carries a query for trail information: the operating user id, the set of trail ids to look up
 * and an int flag. These are encoded as a three-field sequence in that fixed order and decoded the
 * same way. The int fields start at -1, which is also what gets encoded if they are never set.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取隧道信息请求
 */
public class QAsnASONGetTrailInfosReq implements FStruct
{
    /*-sequence-*****************************************************/
    //操作用户标识
    public int userID = -1;
    //要查询的隧道标识集合
    public QAsnSncIDList trailIDs = new QAsnSncIDList();
    public int bBestEffort = -1;

    /** 创建QAsnASONGetTrailInfosReq。 */
    public QAsnASONGetTrailInfosReq()
    {
    }//QAsnASONGetTrailInfosReq

    /**
     * 创建QAsnASONGetTrailInfosReq。
     *
     * @param A QAsnASONGetTrailInfosReq
     */
    public QAsnASONGetTrailInfosReq(QAsnASONGetTrailInfosReq A)
    {
        userID = A.userID;
        // A new list object is built from the source list, while the two ints are copied by value.
        trailIDs = new QAsnSncIDList(A.trailIDs);
        bBestEffort = A.bBestEffort;
    }//QAsnASONGetTrailInfosReq

    /**
     * 对数据序列化。
     *
     * @param enc Encoder
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf carries the int exactly, including the -1 default.
        enc.serializeInteger(BigInteger.valueOf(userID));
        trailIDs.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(bBestEffort));
        enc.finishedBy(seq_nr);
    }//serialize

    /**
     * 对数据反序列化。
     *
     * @param dec Decoder
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each integer is applied only when the decoder returns non-null. Otherwise the field
        // keeps what it held, which is -1 on a fresh object.
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            userID = tmp.intValue();
        }
        // trailIDs is decoded into the list created at construction, so it must not be null when
        // deserialize runs.
        trailIDs.deserialize(dec);
        tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            bBestEffort = tmp.intValue();
        }
        // Closes the sequence with the marker from deserializeSequence.
        dec.finishedBy(seq_nr);
    }//deserialize

    /**
     * 打印数据。
     *
     * @param os PrintStream
     * @param indent 打印数据时空格的数目
     */
    public void print(PrintStream os, int indent)
    {
        // Uses the same layout as the other messages. For example, at indent 0 the field lines
        // start after 2 spaces, the last field has no comma, and the brace closes at column 0
        // without a newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
        {
            os.print(' ');
        }
        os.print("trailIDs = ");
        trailIDs.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
        {
            os.print(' ');
        }
        os.print("bBestEffort = ");
        os.print(bBestEffort);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }//print

    /**
     * 打印数据。
     *
     * @param os PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }//print

    /**
     * 返回数据。
     *
     * @return 返回字串
     */
    public String toString()
    {
        // Builds the text of print at indent 0 in memory. Closing the stream flushes it before
        // conversion in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream PS = new PrintStream(baos);
        print(PS);
        PS.close();
        return baos.toString();
    }//toString
}
