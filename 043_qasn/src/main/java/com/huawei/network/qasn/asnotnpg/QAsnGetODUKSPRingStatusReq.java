/*
 * Carries a status request made of a user ID and a list of SP ring query entries, written as a
 * two-field sequence with userID first and read back in the same order. Printing shows both
 * fields, with the list nested two spaces deeper than the request. userID defaults to -1 and keeps
 * that value when no integer is decoded.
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
 * request message of the command getODUKSPRingStatus;
 * 
 * 
 */
public class QAsnGetODUKSPRingStatusReq implements FStruct
{
    public int         userID = -1;
    public QAsnQryODUkSPRingList  pgList = new QAsnQryODUkSPRingList();

    /**
     * 构造函数
     */
    public QAsnGetODUKSPRingStatusReq()
    {}
    
    /**
     * 拷贝构造函数
     */
    public QAsnGetODUKSPRingStatusReq(QAsnGetODUKSPRingStatusReq arg)
    {
        // pgList is rebuilt through its copy constructor, so the new request holds its own list
        // instance.
        this.userID = arg.userID;
        this.pgList = new QAsnQryODUkSPRingList(arg.pgList);

    }    

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The field order here fixes the wire layout and must match deserialize exactly.
        int seq_nr = enc.serializeSequence();
        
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
        // When the decoder returns null, userID is left unchanged, which means -1 on a newly built
        // object; intValue truncates anything wider than 32 bits.
        if (null != biUserID)
        {
            userID = biUserID.intValue();
        }    
        // The list is filled in place, so pgList must not be null when deserialize runs.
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
            pgList.print(os, indent + 2);
            // pgList closes the field list, so its line ends with a plain newline instead of a
            // comma.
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
        // Text comes from print at indent 0, buffered in memory and read out after close flushes
        // it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

            return (baos.toString());
    }
}
