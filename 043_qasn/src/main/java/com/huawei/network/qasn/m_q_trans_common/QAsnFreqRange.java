/*
 * Holds three required integers and encodes them as one SEQUENCE in the fixed order minFreq,
 * maxFreq, freqWidth. deserialize reads them back in that same order. print renders the three
 * fields as indented name = value lines, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.math.BigInteger;

import net.quarania.fstru.FStruException;

public class QAsnFreqRange
  implements net.quarania.fstru.FStruct
{

    public QAsnFreqRange()
    {
        // -1 marks a field that has not been set, and a null integer from the decoder leaves it at
        // -1.
        minFreq = -1;
        maxFreq = -1;
        freqWidth = -1;
    }

    public QAsnFreqRange(QAsnFreqRange arg)
    {
        // All three fields are primitives, so this is a full, independent copy.
        minFreq = arg.minFreq;
        maxFreq = arg.maxFreq;
        freqWidth = arg.freqWidth;
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // None of the fields is optional, so all three integers are written on every call, even
        // when a field still holds -1.
        enc.serializeInteger(BigInteger.valueOf(minFreq));
        enc.serializeInteger(BigInteger.valueOf(maxFreq));
        enc.serializeInteger(BigInteger.valueOf(freqWidth));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
            minFreq = tmp.intValue();
        tmp = dec.deserializeInteger();
        if (null != tmp)
            maxFreq = tmp.intValue();
        tmp = dec.deserializeInteger();
        // intValue keeps only the low 32 bits of the decoded BigInteger, so an out-of-range value
        // wraps around instead of raising an error.
        if (null != tmp)
            freqWidth = tmp.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("minFreq = ");
        os.print(minFreq);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("maxFreq = ");
        os.print(maxFreq);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("freqWidth = ");
        os.print(freqWidth);
        // The last field ends with a plain line break instead of a comma before the closing brace.
        os.println();
        for (int ii = 0; ii < indent; ii++)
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

    public int minFreq;
    public int maxFreq;
    public int freqWidth;
}
