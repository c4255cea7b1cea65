/*
 * Carries a date and time as six int fields, year through second. They are encoded as a sequence
 * of six mandatory integers, in the order year, month, day, hour, minute, second, and printed as
 * an indented block. Each field starts at -1, so a fresh object encodes six -1 values until it is
 * filled in. deserialize reads in the same order serialize writes, so the two must be changed
 * together.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDateTimeType implements FStruct
{

    // Fields

    public int sYear = -1;
    /**
     * No range is checked in this class. A value such as 13 for cMonth is stored, encoded and
     * printed unchanged.
     */
    public int cMonth = -1;
    public int cDay = -1;
    public int cHour = -1;
    public int cMinute = -1;
    public int cSecond = -1;

    // Constructors
    public QAsnDateTimeType()
    {
    }

    /**
     * Copies all six ints, and source must be non-null.
     */
    public QAsnDateTimeType(QAsnDateTimeType source)
    {
        this.sYear = source.sYear;
        this.cMonth = source.cMonth;
        this.cDay = source.cDay;
        this.cHour = source.cHour;
        this.cMinute = source.cMinute;
        this.cSecond = source.cSecond;
    }

    // Methods

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens each int without loss, so -1 is encoded as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(this.sYear));
        enc.serializeInteger(BigInteger.valueOf(this.cMonth));
        enc.serializeInteger(BigInteger.valueOf(this.cDay));
        enc.serializeInteger(BigInteger.valueOf(this.cHour));
        enc.serializeInteger(BigInteger.valueOf(this.cMinute));
        enc.serializeInteger(BigInteger.valueOf(this.cSecond));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null from the decoder leaves the field at its current value, which is -1 on a new
        // object. A decoded value beyond int range keeps only its low 32 bits through intValue.
        BigInteger tmp_sYear = dec.deserializeInteger();
        if (null != tmp_sYear)
        {
            this.sYear = tmp_sYear.intValue();
        }
        BigInteger tmp_cMonth = dec.deserializeInteger();
        if (null != tmp_cMonth)
        {
            this.cMonth = tmp_cMonth.intValue();
        }
        BigInteger tmp_cDay = dec.deserializeInteger();
        if (null != tmp_cDay)
        {
            this.cDay = tmp_cDay.intValue();
        }
        BigInteger tmp_cHour = dec.deserializeInteger();
        if (null != tmp_cHour)
        {
            this.cHour = tmp_cHour.intValue();
        }
        BigInteger tmp_cMinute = dec.deserializeInteger();
        if (null != tmp_cMinute)
        {
            this.cMinute = tmp_cMinute.intValue();
        }
        BigInteger tmp_cSecond = dec.deserializeInteger();
        if (null != tmp_cSecond)
        {
            this.cSecond = tmp_cSecond.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field is always printed. Each line ends with a comma except cSecond. The closing brace
     * is left without a newline so an enclosing print can add its own separator.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("sYear = ");
        os.print(this.sYear);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("cMonth = ");
        os.print(this.cMonth);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("cDay = ");
        os.print(this.cDay);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("cHour = ");
        os.print(this.cHour);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("cMinute = ");
        os.print(this.cMinute);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("cSecond = ");
        os.print(this.cSecond);
        os.println();
        for (int i = 0; i < indent; ++i)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Renders print(os, 0) into memory and decodes it with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
