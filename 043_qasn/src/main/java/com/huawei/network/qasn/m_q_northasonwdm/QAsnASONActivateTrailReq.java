/*
 * Carries a trail activation request: a user id, a list of trail ids and two int flags. These are
 * encoded as one sequence whose four fields are all mandatory, and they are written and read in
 * the same fixed order. The int fields default to -1, and that value is what gets encoded for a
 * field that is never set. print and toString produce an indented text form of the request.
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
 * 激活隧道请求
 */
public class QAsnASONActivateTrailReq implements FStruct
{
    /*-sequence-*****************************************************/
    public int userID = -1; // 用户标识
    /**
     * Starts as an empty list, so a freshly built request can encode and decode it without a null
     * check.
     */
    public QAsnSncIDList trailIDList = new QAsnSncIDList();
    public int bActivation = -1;
    public int bBestEffort = -1;

    /** 创建QAsnASONActivateTrailReq。 */
    public QAsnASONActivateTrailReq()
    {
    } // QAsnASONActivateTrailReq

    /**
     * 创建QAsnASONActivateTrailReq。
     * 
     * @param A
     *            QAsnASONActivateTrailReq
     */
    public QAsnASONActivateTrailReq(QAsnASONActivateTrailReq A)
    {
        userID = A.userID;
        // The list is copied through its own copy constructor into a new object, while the int
        // fields are copied as plain values.
        trailIDList = new QAsnSncIDList(A.trailIDList);
        bActivation = A.bActivation;
        bBestEffort = A.bBestEffort;
    } // QAsnASONActivateTrailReq

    /**
     * 对数据序列化。
     * 
     * @param enc
     *            Encoder
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so the -1 default is encoded as -1 like any other
        // value.
        enc.serializeInteger(BigInteger.valueOf(userID));
        trailIDList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(bActivation));
        enc.serializeInteger(BigInteger.valueOf(bBestEffort));
        enc.finishedBy(seq_nr);
    } // serialize

    /**
     * 对数据反序列化。
     * 
     * @param dec
     *            Decoder
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // When deserializeInteger returns null, the field keeps its prior value, which is -1 on a
        // fresh object. intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            userID = tmp.intValue();
        } // if
        // Decodes into the existing list object. The read order here must match serialize: userID,
        // list, bActivation, bBestEffort.
        trailIDList.deserialize(dec);
        tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            bActivation = tmp.intValue();
        } // if
        tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            bBestEffort = tmp.intValue();
        } // if
        dec.finishedBy(seq_nr);
    } // deserialize

    /**
     * 打印数据。
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            打印数据时空格的数目
     */
    public void print(PrintStream os, int indent)
    {
        // Field lines are indented by indent + 2 spaces and separated by commas. The last field
        // has no comma, and the closing brace sits at indent with no trailing newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("trailIDList = ");
        trailIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("bActivation = ");
        os.print(bActivation);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("bBestEffort = ");
        os.print(bBestEffort);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    } // print

    /**
     * 打印数据。
     * 
     * @param os
     *            PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    } // print

    /**
     * 返回数据。
     * 
     * @return String
     */
    public String toString()
    {
        // Returns print at indent 0 captured in memory, so the field lines start after two spaces.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream PS = new PrintStream(baos);
        print(PS);
        PS.close();
        return baos.toString();
    } // toString
}
