/*
 * Encodes and decodes a trail deletion request made of a user id, a list of trail ids and an int
 * flag. These form a sequence whose three fields are mandatory and always in that order. Unset
 * ints are sent as -1, their default value. print and toString produce an indented text form.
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
 * 删除隧道请求
 */
public class QAsnASONDeleteTrailReq implements FStruct
{
    /*-sequence-*****************************************************/
    public int userID = -1;
    /**
     * Starts empty, so a fresh request can be encoded without assigning a list first.
     */
    public QAsnSncIDList trailIDList = new QAsnSncIDList();
    public int bBestEffort = -1;

    /** 创建QAsnASONDeleteTrailReq。 */
    public QAsnASONDeleteTrailReq()
    {
    }//QAsnASONDeleteTrailReq

    /**
     * 创建QAsnASONDeleteTrailReq。
     *
     * @param A QAsnASONDeleteTrailReq
     */
    public QAsnASONDeleteTrailReq(QAsnASONDeleteTrailReq A)
    {
        userID = A.userID;
        // Builds a new list through the copy constructor, so the two requests do not share one
        // list object.
        trailIDList = new QAsnSncIDList(A.trailIDList);
        bBestEffort = A.bBestEffort;
    }//QAsnASONDeleteTrailReq

    /**
     * 对数据序列化。
     *
     * @param enc Encoder
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The write order userID, list, bBestEffort must match the read order in deserialize.
        enc.serializeInteger(BigInteger.valueOf(userID));
        trailIDList.serialize(enc);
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
        // A null integer from the decoder leaves the field at its prior value. intValue keeps the
        // low 32 bits, so 4294967295 becomes -1.
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            userID = tmp.intValue();
        }//if
        // The list is decoded into the object already held, between the two integers.
        trailIDList.deserialize(dec);
        tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            bBestEffort = tmp.intValue();
        }//if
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
        // Prints a header line, then fields at indent + 2 spaces with commas between them, then
        // the closing brace at indent with no trailing newline. With indent 4, the field names
        // start after 6 spaces.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii)
        {
            os.print(' ');
        }//for
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
        {
            os.print(' ');
        }//for
        os.print("trailIDList = ");
        trailIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
        {
            os.print(' ');
        }//for
        os.print("bBestEffort = ");
        os.print(bBestEffort);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }//for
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
        // Returns print at indent 0 as a String, flushed into the buffer by closing the stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream PS = new PrintStream(baos);
        print(PS);
        PS.close();
        return baos.toString();
    }//toString
}
