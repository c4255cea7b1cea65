/*
 * Wraps a single device identifier in a one-field sequence for the encoder and decoder, with print
 * and toString giving a text form of it.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIfPrimaryIPLstByDevIDReq implements FStruct
{
    /**
     * Starts at -1 and keeps that value after decoding if the decoder yields no integer.
     */
    public int iDevID = -1;

    // constructors
    public QAsnGetIfPrimaryIPLstByDevIDReq()
    {
    }

    public QAsnGetIfPrimaryIPLstByDevIDReq(QAsnGetIfPrimaryIPLstByDevIDReq arg)
    {
        iDevID = arg.iDevID;
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger for the encoder, so the default -1 is written as the
        // integer -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(iDevID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi_iDevID = dec.deserializeInteger();
        if(null != bi_iDevID) {
            // Narrowing with intValue keeps the low 32 bits, so an out-of-range decoded value
            // wraps instead of raising an error.
            iDevID = bi_iDevID.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iDevID = ");
        {
            os.print(iDevID);
        }
        os.println();
        for(int ii=0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
