/*
 * Carries a request made of a user ID and a list of NE IDs, encoded and decoded as a two-field
 * sequence in that order, and prints it as indented text. userID starts at -1 and stays there when
 * the decoder yields no integer, while neIDList is decoded in place into the object created at
 * construction.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * request message of the command getODUKSPRing;
 * 
 * 
 */
public class QAsnGetODUKSPRingReq implements FStruct
{
    public int         userID = -1;
    public QAsnNEIDList  neIDList = new QAsnNEIDList();

    /**
     * 构造函数
     */
    public QAsnGetODUKSPRingReq()
    {}
    
    /**
     * 拷贝构造函数
     */
    public QAsnGetODUKSPRingReq(QAsnGetODUKSPRingReq arg)
    {
        // The NE ID list is rebuilt through its copy constructor, so the copy gets its own list
        // object rather than arg's.
        this.userID = arg.userID;
        this.neIDList = new QAsnNEIDList(arg.neIDList);

    }    

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // userID and then neIDList is the wire order, and deserialize reads them in the same
        // order.
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);    
        
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        BigInteger biUserID = dec.deserializeInteger();
        // A null integer leaves userID at its current value, -1 on a fresh object; values wider
        // than an int keep only their low 32 bits.
        if (null != biUserID)
        {
            userID = biUserID.intValue();
        }    
        // The list decodes into the existing field object, so neIDList must not be null here.
        neIDList.deserialize(dec);
        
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
            os.print("neIDList = ");
            neIDList.print(os, indent + 2);
            // neIDList is the last field, so no comma follows it.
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
        // print output is collected in memory, and closing the stream flushes it before the text
        // is read.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

            return (baos.toString());
    }
}
