/*
 * Encodes and decodes a trail modification request: the operating user id, the trail id as raw
 * bytes, and a QAsnASONTrailModificationData holding the changes. These are written and read as a
 * sequence in that order. trailID has no default and stays null until it is assigned or decoded,
 * while data starts as an empty object that deserialize fills in place. print shows the id bytes
 * through FStruFormat.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 修改隧道请求
 */
public class QAsnASONModifyTrailReq implements FStruct
{
    /*-sequence-*****************************************************/
    //操作用户标识
    public int userID = -1;
    //隧道ID
    public byte[] trailID; //OCTET STRING
    //被修改隧道信息
    public QAsnASONTrailModificationData data = new QAsnASONTrailModificationData();

    /** 创建QAsnASONModifyTrailReq。 */
    public QAsnASONModifyTrailReq()
    {
    }//QAsnASONModifyTrailReq

    /**
     * 创建QAsnASONModifyTrailReq。
     *
     * @param A QAsnASONModifyTrailReq
     */
    public QAsnASONModifyTrailReq(QAsnASONModifyTrailReq A)
    {
        // Makes a deep copy: trailID goes into a fresh array of the same length, and data goes
        // through its copy constructor. The source's trailID is dereferenced, so it must be
        // non-null.
        userID = A.userID;
        trailID = new byte[A.trailID.length];
        System.arraycopy(A.trailID, 0, trailID, 0, (A.trailID).length);
        data = new QAsnASONTrailModificationData(A.data);
    }//QAsnASONModifyTrailReq

    /**
     * 对数据序列化。
     *
     * @param enc Encoder
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // trailID is passed to the encoder as it stands. The no-argument constructor does not set
        // it.
        enc.serializeOctetString(trailID);
        data.serialize(enc);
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
        // userID keeps its prior value when the decoder returns null for it.
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            userID = tmp.intValue();
        }
        // The decoded array replaces trailID outright, while data is decoded into the existing
        // object. The read order must stay userID, trailID, data.
        trailID = dec.deserializeOctetString();
        data.deserialize(dec);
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
        os.print("trailID = ");
        // The id bytes go through FStruFormat.convertToString, since printing the array directly
        // would show only its reference.
        os.print(FStruFormat.convertToString(trailID));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
        {
            os.print(' ');
        }//for
        os.print("data = ");
        data.print(os, indent + 2);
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
        // Returns print at indent 0 captured in memory, so the field lines start after two spaces.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream PS = new PrintStream(baos);
        print(PS);
        PS.close();
        return baos.toString();
    }//toString
}
