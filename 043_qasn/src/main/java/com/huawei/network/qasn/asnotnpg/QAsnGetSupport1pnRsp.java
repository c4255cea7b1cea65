/*
 * Carries the answer to a 1+n support query: an integer support value followed by error
 * information, encoded and decoded as a two-field sequence in that order and printed as indented
 * text. issupport defaults to -1 and stays there when no integer is decoded, and errorInfo is
 * decoded in place into the object created at construction.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取光板是否支持1+n保护的应答消息
 * 
 * 
 */
public class QAsnGetSupport1pnRsp implements FStruct
{
    public int         issupport = -1;
    public QAsnErrInfoReturn  errorInfo = new QAsnErrInfoReturn();

    /**
     * 构造函数
     */
    public QAsnGetSupport1pnRsp()
    {}
    
    /**
     * 拷贝构造函数
     */
    public QAsnGetSupport1pnRsp(QAsnGetSupport1pnRsp arg)
    {
        // errorInfo is rebuilt through its copy constructor, so the copy gets its own error
        // object, while issupport is copied by value.
        this.issupport = arg.issupport;
        this.errorInfo = new QAsnErrInfoReturn(arg.errorInfo);

    }    

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // issupport precedes errorInfo on the wire, and deserialize follows the same order.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(issupport));
        errorInfo.serialize(enc);    
        
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        BigInteger biIssupport = dec.deserializeInteger();
        // A null integer leaves issupport unchanged, -1 on a fresh object; wider values keep only
        // their low 32 bits.
        if (null != biIssupport)
        {
            issupport = biIssupport.intValue();
        }    
        // The error information fills the existing object, so errorInfo must not be null here.
        errorInfo.deserialize(dec);
        
        dec.finishedBy(seq_nr);
    }

    /**
     *  打印方法
     */
    public void print(PrintStream os, int indent) 
    {
            os.println("{ -- SEQUENCE --");

            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("issupport = ");
                os.print(issupport);    
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("errorInfo = ");
            errorInfo.print(os, indent + 2);
            // errorInfo closes the field list, so no comma follows it.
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
        // print writes into memory at indent 0, and close flushes the stream before the buffer
        // becomes a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

            return (baos.toString());
    }
}
