/*
 * Holds four integer settings and two optional date-time values for one entry, and converts the
 * entry to and from the fstru encoding. serialize writes the four integers in fixed order, then
 * writes each date-time under an implicit tag only when it is non-null. deserialize reads in the
 * same order and creates a date-time only when the tag check shows it present. print and toString
 * give a readable dump that leaves out missing date-times.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExNEMonTimeInfo implements FStruct
{
    /* Attributes */
    public int neID = -1;
    /**
     * Integer fields default to -1, and a field keeps that value when the decoder returns no
     * integer for it.
     */
    public int period = -1;
    public int enable = -1;
    public int endTimeLimited = -1;
    /**
     * Unlike the required fields, these start as null, meaning absent. They are created only when
     * the caller sets them, when copied, or when found during decoding.
     */
    public QAsnDateTimeType startTime = null;
    public QAsnDateTimeType endTime = null;

    /* Methods */
    public QAsnExNEMonTimeInfo()
    {
    }

    /**
     * Each non-null date-time is copied through its own copy constructor, so the copy does not
     * share date-time objects with arg.
     */
    public QAsnExNEMonTimeInfo(QAsnExNEMonTimeInfo arg)
    {
        neID = arg.neID;
        period = arg.period;
        enable = arg.enable;
        endTimeLimited = arg.endTimeLimited;
        if (arg.startTime != null)
        {
            startTime = new QAsnDateTimeType(arg.startTime);
        }
        if (arg.endTime != null)
        {
            endTime = new QAsnDateTimeType(arg.endTime);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // The four integers must stay in this order because deserialize reads them back by
        // position, with no tags.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(period));
        enc.serializeInteger(BigInteger.valueOf(enable));
        enc.serializeInteger(BigInteger.valueOf(endTimeLimited));

        if (startTime != null)
        {
            // Tag (2, 0) marks startTime and (2, 1) marks endTime. These must match deserialize so
            // that an endTime sent alone is not read as startTime.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            startTime.serialize(enc);
        }
        if (endTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            endTime.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        BigInteger neIDValue;
        BigInteger periodValue;
        BigInteger enableValue;
        BigInteger endTimeLimitedValue;
        seq_nr = dec.deserializeSequence();
        neIDValue = dec.deserializeInteger();
        // A null result leaves the field as it was, for example the -1 default on a new object.
        if (null != neIDValue)
        {
            // intValue keeps the low 32 bits, so an out-of-range value wraps instead of failing.
            neID = neIDValue.intValue();
        }
        periodValue = dec.deserializeInteger();
        if (null != periodValue)
        {
            period = periodValue.intValue();
        }
        enableValue = dec.deserializeInteger();
        if (null != enableValue)
        {
            enable = enableValue.intValue();
        }
        endTimeLimitedValue = dec.deserializeInteger();
        if (null != endTimeLimitedValue)
        {
            endTimeLimited = endTimeLimitedValue.intValue();
        }

        // When the tag check reports the value missing, startTime is not touched, so a reused
        // object keeps an earlier startTime.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A fresh date-time is created before reading, so the decoded value never overwrites
            // an instance shared with another object.
            startTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            startTime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            endTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            endTime.deserialize(dec);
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
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("enable = ");
        os.print(enable);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("endTimeLimited = ");
        os.print(endTimeLimited);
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
        // endTime is the last possible field, so its line ends with a plain newline.
        if (endTime != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("endTime = ");
            endTime.print(os, indent + 2);
            os.println();
        }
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
     * Captures the dump from print as a String using the platform default charset.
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
