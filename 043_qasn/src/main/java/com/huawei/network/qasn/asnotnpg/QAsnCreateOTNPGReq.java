/*
 * A request message carrying a user ID and a list of OTN protection groups, encoded as one
 * SEQUENCE whose two fields are written and read in the same fixed order. serialize and
 * deserialize bracket the fields with the number the sequence-open call returns, and toString
 * returns the text that print builds.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建（及删除）OTN保护组请求: SEQUENCE { userID INTEGER, pgList QAsnOTNPGList }
 */
public class QAsnCreateOTNPGReq implements FStruct
{
    /**
     * Stays -1 until it is set or decoded; a null decoded integer leaves the current value
     * unchanged.
     */
    public int         userID = -1;
    public QAsnOTNPGList  pgList = new QAsnOTNPGList();

    /**
     * 构造函数
     */
    public QAsnCreateOTNPGReq()
    {}

    /**
     * 拷贝构造函数
     */
    public QAsnCreateOTNPGReq(QAsnCreateOTNPGReq arg)
    {
        this.userID = arg.userID;
        this.pgList = new QAsnOTNPGList(arg.pgList);
    }

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // userID must be written before pgList, because deserialize reads them back in that order.
        enc.serializeInteger(BigInteger.valueOf(userID));
        pgList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID)
        {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
            userID = biUserID.intValue();
        }
        pgList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     *  打印方法
     */
    public void print(PrintStream os, int indent)
    {
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("userID = ");
            os.print(userID);
            os.println(',');
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("pgList = ");
            // The list prints its own braces at indent+2, so its entries sit one level deeper than
            // this field.
            pgList.print(os, indent + 2);
            os.println();
            for (int ii = 0; ii < indent; ++ii) os.print(' ');
            os.print('}');
    }

    public void print(PrintStream os)
    {
            print(os, 0);
    }

    /**
     * toString（）
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
