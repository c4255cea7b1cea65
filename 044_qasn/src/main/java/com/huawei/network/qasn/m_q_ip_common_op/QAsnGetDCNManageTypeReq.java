/*
 * Wraps a single user id as a one-field encoded sequence, with matching serialize and deserialize
 * methods, an indented print and a toString built from print.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetDCNManageTypeReq implements FStruct
{
    /**
     * Stays -1 on a fresh object and when decoding yields no integer.
     */
    public int iUserID = -1;
    
    public QAsnGetDCNManageTypeReq()
    {
    }
    public QAsnGetDCNManageTypeReq(QAsnGetDCNManageTypeReq arg)
    {
        this.iUserID = arg.iUserID;
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Written as an arbitrary-precision integer; deserialize narrows it back to int with
        // intValue, keeping the low 32 bits.
        enc.serializeInteger(BigInteger.valueOf(iUserID));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if(null != bi)
            iUserID = bi.intValue();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println();
        for(int ii = 0; ii < indent+0; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print writes into this in-memory buffer, and closing the PrintStream flushes it before
        // the text is read back with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
