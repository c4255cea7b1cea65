/*
 * Holds an entry with two integers, two optional date-times and a trailing integer result, and
 * converts it to and from the fstru encoding. The optional date-times sit between required
 * integers, so serialize and deserialize must keep the exact order: neID, period, startTime,
 * stopTime, result. Each date-time is written under its own implicit tag only when non-null, and
 * read only when the tag check shows it present. print and toString render the entry and leave out
 * absent date-times.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmBsMonTime implements FStruct
{
    /* Attributes */
    public int neID = -1;
    public int period = -1;
    /**
     * null means absent. These are created only when set by the caller, copied, or decoded.
     */
    public QAsnDateTimeType startTime = null;
    public QAsnDateTimeType stopTime = null;
    /**
     * Like the other integers, result keeps -1 when nothing is decoded for it.
     */
    public int result = -1;

    /* Methods */
    public QAsnExPfmBsMonTime()
    {
    }

    /**
     * Date-times are copied through their copy constructors, so the copy does not share them with
     * arg.
     */
    public QAsnExPfmBsMonTime(QAsnExPfmBsMonTime arg)
    {
        neID = arg.neID;
        period = arg.period;
        if (arg.startTime != null)
        {
            startTime = new QAsnDateTimeType(arg.startTime);
        }
        if (arg.stopTime != null)
        {
            stopTime = new QAsnDateTimeType(arg.stopTime);
        }
        result = arg.result;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(period));

        if (startTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            startTime.serialize(enc);
        }
        if (stopTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            stopTime.serialize(enc);
        }
        // result comes after the optional values, so the decoder must finish both tag checks
        // before reading it.
        enc.serializeInteger(BigInteger.valueOf(result));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        BigInteger neIDValue;
        BigInteger periodValue;
        BigInteger resultValue;

        seq_nr = dec.deserializeSequence();
        neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            neID = neIDValue.intValue();
        }
        periodValue = dec.deserializeInteger();
        if (null != periodValue)
        {
            period = periodValue.intValue();
        }

        // If the check reports tag (2, 0) absent, startTime keeps its earlier value; on a new
        // object it stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            startTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            startTime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            stopTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            stopTime.deserialize(dec);
        }
        // Read by position after the optional values. A null from the decoder keeps the prior
        // value, and a value beyond the int range keeps only its low 32 bits.
        resultValue = dec.deserializeInteger();
        if (null != resultValue)
        {
            result = resultValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("period = ");
        os.print(period);
        os.println(',');

        if (startTime != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("startTime = ");
            startTime.print(os, indent + 2);
            os.println(',');
        }
        if (stopTime != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("stopTime = ");
            stopTime.print(os, indent + 2);
            os.println(',');
        }
        // result is always printed and is always the last line, so it ends with a plain newline
        // while the optional lines before it end with commas.
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures the output of print as a String with the platform default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos;
        baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
