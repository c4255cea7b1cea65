/*
 * Carries two required integers and two optional ones, and encodes them as one SEQUENCE through
 * the fstru Encoder and Decoder, with a matching indented text printer. An optional field is
 * absent when it is null. serialize writes each optional field only when it is non-null, under its
 * own implicit tag. deserialize asks the decoder about that same tag before reading the field.
 * Both methods handle the fields in the same order, so a change to one needs the same change to
 * the other.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.math.BigInteger;

import net.quarania.fstru.FStruException;

public class QAsnFreqInfo
  implements net.quarania.fstru.FStruct
{

    public QAsnFreqInfo()
    {
        // -1 marks a required value that has not been set, and deserialize keeps it when the
        // decoder returns null for that integer. Starting the optional fields at null makes a
        // fresh object encode without them.
        midFreq = -1;
        freqWidth = -1;
        superChMidFreq = null;
        superChFreqWidth = null;
    }

    public QAsnFreqInfo(QAsnFreqInfo arg)
    {
        midFreq = arg.midFreq;
        freqWidth = arg.freqWidth;
        // This constructor does not call the no-argument one, so the optional fields start null
        // and stay null when arg's are null. Integer is immutable, so sharing the reference is
        // enough for a copy.
        if (arg.superChMidFreq != null)
            superChMidFreq = arg.superChMidFreq;
        if (arg.superChFreqWidth != null)
            superChFreqWidth = arg.superChFreqWidth;
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens the int exactly, so -1 is written as the integer -1 and not
        // left out.
        enc.serializeInteger(BigInteger.valueOf(midFreq));
        enc.serializeInteger(BigInteger.valueOf(freqWidth));
        // optional fields are written only when set, each with its own implicit tag
        if (superChMidFreq != null)
        {
            // The two optional fields use tags built with second arguments 0 and 1. deserialize
            // checks for exactly these tags, so a change here must be matched there.
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(superChMidFreq.intValue()));
        }
        if (superChFreqWidth != null)
        {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(superChFreqWidth.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
            midFreq = tmp.intValue();
        tmp = dec.deserializeInteger();
        if (null != tmp)
            freqWidth = tmp.intValue();
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
        {
            // The field is set to 0 before the read so that it is non-null even if the decoder
            // returns null. That keeps the field present, and the next serialize writes it again.
            // A value that is read replaces the 0.
            superChMidFreq = new Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            tmp = dec.deserializeInteger();
            // intValue keeps only the low 32 bits, so an encoded 4294967301 comes back as 5.
            if (null != tmp)
                superChMidFreq = Integer.valueOf(tmp.intValue());
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
        {
            superChFreqWidth = new Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
            tmp = dec.deserializeInteger();
            if (null != tmp)
                superChFreqWidth = Integer.valueOf(tmp.intValue());
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("midFreq = ");
        os.print(midFreq);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("freqWidth = ");
        os.print(freqWidth);
        os.println(',');
        // An absent optional field prints no line at all rather than a null marker.
        if (superChMidFreq != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("superChMidFreq = ");
            os.print(superChMidFreq.toString());
            os.println(',');
        }
        if (superChFreqWidth != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("superChFreqWidth = ");
            os.print(superChFreqWidth.toString());
            os.println();
        }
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

    public int midFreq;
    public int freqWidth;
    public Integer superChMidFreq;
    public Integer superChFreqWidth;
}
