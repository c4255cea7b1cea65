/*
 * Carries a request made of two integers, a user ID and an NE ID, written as a sequence in that
 * order, read back in the same order, and printed as indented text. Both fields default to -1 and
 * keep that value when the decoder yields no integer for them. Neither field has nested objects,
 * so a copy made by the copy constructor shares nothing with its source.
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
 * 获取光板是否支持1+n保护的请求消息
 * 
 * 
 */
public class QAsnGetSupport1pnReq implements FStruct
{
    public int         userID = -1;
    public int         neID = -1;

    /**
     * 构造函数
     */
    public QAsnGetSupport1pnReq()
    {}
    
    /**
     * 拷贝构造函数
     */
    public QAsnGetSupport1pnReq(QAsnGetSupport1pnReq arg)
    {
        this.userID = arg.userID;
        this.neID = arg.neID;

    }    

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // userID and then neID is the wire order, and deserialize reads them in the same order.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));    
        
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        BigInteger biUserID = dec.deserializeInteger();
        // Each null check leaves its field at its current value, -1 on a fresh object; intValue
        // keeps only the low 32 bits of a wider number.
        if (null != biUserID)
        {
            userID = biUserID.intValue();
        }    
        BigInteger biNeID = dec.deserializeInteger();
        if (null != biNeID)
        {
            neID = biNeID.intValue();
        }    
        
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
            os.print("neID = ");
                os.print(neID);    
            // neID is the last field, so its line ends without a comma before the closing brace.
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
        // print output goes to an in-memory buffer, and closing the stream flushes it before the
        // text is read.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

            return (baos.toString());
    }
}
