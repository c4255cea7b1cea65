/*
 * Encodes and decodes a request to change the protection level of a set of trails. The request
 * holds a user id, a trail id list, an optional staticProtectionLevel and an int flag, all in one
 * sequence. The optional level is written only when it is non-null, under implicit tag (2, 0),
 * between the list and bBestEffort, and deserialize checks for that tag at the same position. null
 * is the absent state of the level, while the int fields use -1 as their unset value.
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
 * 调整隧道保护等级请求
 */
public class QAsnASONAdjustTrailProLevelReq implements FStruct
{
    /*-sequence-*****************************************************/
    public int userID = -1; // 用户标识
    public QAsnSncIDList trailIDList = new QAsnSncIDList(); // 调整的隧道ID集合
    /** [0] 可选，保护等级 */
    public Integer staticProtectionLevel = null;
    public int bBestEffort = -1;

    /** 创建QAsnASONAdjustTrailProLevelReq。 */
    public QAsnASONAdjustTrailProLevelReq()
    {
    } // QAsnASONAdjustTrailProLevelReq

    /**
     * 创建QAsnASONAdjustTrailProLevelReq。
     * 
     * @param A
     *            QAsnASONAdjustTrailProLevelReq
     */
    public QAsnASONAdjustTrailProLevelReq(QAsnASONAdjustTrailProLevelReq A)
    {
        userID = A.userID;
        trailIDList = new QAsnSncIDList(A.trailIDList);
        // Integer is immutable, so the reference is shared directly. A null source level leaves
        // this level null as well.
        if (A.staticProtectionLevel != null)
        {
            staticProtectionLevel = A.staticProtectionLevel;
        } // if
        bBestEffort = A.bBestEffort;
    } // QAsnASONAdjustTrailProLevelReq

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
        enc.serializeInteger(BigInteger.valueOf(userID));
        trailIDList.serialize(enc);
        // Emits the level only when it is non-null, tagged (2, 0) to match the presence check in
        // deserialize.
        if (staticProtectionLevel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(staticProtectionLevel.intValue()));
        } // if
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
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
        {
            userID = tmp.intValue();
        } // if        
        trailIDList.deserialize(dec);
        // Presence is decided by isNextOptional with tag (2, 0). When it returns true, the level
        // keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Setting 0 first marks the level as present even if deserializeInteger then returns
            // null. In that case a present but empty value reads as 0, not null.
            staticProtectionLevel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            tmp = dec.deserializeInteger();
            if (null != tmp)
            {
                staticProtectionLevel = tmp.intValue();
            } // if            
        } // if
        // bBestEffort is mandatory and comes last. A null result keeps its previous value, which
        // is -1 on a fresh object.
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
        // The level line is printed only when the level is present, so without it the output goes
        // straight from trailIDList to bBestEffort.
        if (staticProtectionLevel != null)
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("staticProtectionLevel = ");
            os.print(staticProtectionLevel.toString());
            os.println(',');
        } // if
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
     * @return 返回字串
     */
    public String toString()
    {
        // Captures print at indent 0 in memory. Closing the stream flushes it before conversion in
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream PS = new PrintStream(baos);
        print(PS);
        PS.close();
        return baos.toString();
    } // toString
}
