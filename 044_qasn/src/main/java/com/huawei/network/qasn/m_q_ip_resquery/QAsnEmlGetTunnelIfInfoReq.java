/*
 * Carries one device identifier as a single-field sequence that can be encoded, decoded and
 * printed. serialize and deserialize must keep the same field order, and each opens a sequence
 * whose returned number is later passed to finishedBy to close it. print renders an indented text
 * form, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEmlGetTunnelIfInfoReq implements FStruct
{
    /**
     * Defaults to -1, and keeps that value if decoding yields no integer.
     */
    public int iDevID = -1;

    // constructors
    public QAsnEmlGetTunnelIfInfoReq()
    {
    }

    public QAsnEmlGetTunnelIfInfoReq(QAsnEmlGetTunnelIfInfoReq arg)
    {
        iDevID = arg.iDevID;
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(iDevID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi_iDevID = dec.deserializeInteger();
        if(null != bi_iDevID) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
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
