/*
 * Pairs two integers, oneID then neID, as a two-field SEQUENCE. serialize writes them and
 * deserialize reads them back in that order. print gives an indented name = value view of both.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.math.BigInteger;

import net.quarania.fstru.FStruException;

public class QAsnNEPair
  implements net.quarania.fstru.FStruct
{

    public QAsnNEPair()
    {
        // Both fields start at -1, so a fresh object shows which fields were never set or decoded.
        oneID = -1;
        neID = -1;
    }

    public QAsnNEPair(QAsnNEPair arg)
    {
        oneID = arg.oneID;
        neID = arg.neID;
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Order matters here. Swapping these two writes without swapping the reads in deserialize
        // would exchange oneID and neID on a round trip.
        enc.serializeInteger(BigInteger.valueOf(oneID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
            oneID = tmp.intValue();
        // tmp is reused for the second integer. A null here leaves neID at its previous value.
        tmp = dec.deserializeInteger();
        if (null != tmp)
            neID = tmp.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("neID = ");
        os.print(neID);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        // For oneID 3 and neID 7 this prints the header, "  oneID = 3,", "  neID = 7" and "}",
        // with no line break after the brace.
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

    public int oneID;
    public int neID;
}
