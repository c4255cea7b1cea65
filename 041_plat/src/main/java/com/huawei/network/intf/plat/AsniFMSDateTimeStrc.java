/*
 * Carries a date and time as six separate integers, year through second, and moves them through an
 * Encoder and Decoder as one sequence. serialize and deserialize both visit the fields in the
 * order sYear, cMonth, cDay, cHour, cMinute, cSecond, and that order alone links a written value
 * to its field on reading. The class has no optional fields, so both the encoded form and the
 * printed form contain all six.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class AsniFMSDateTimeStrc implements FStruct
{
    /**
     * No range is checked anywhere in this class, so any BigInteger value, such as a month of 13
     * or a negative second, goes to the encoder and to print unchanged.
     */
    public BigInteger sYear;
    public BigInteger cMonth;
    public BigInteger cDay;
    public BigInteger cHour;
    public BigInteger cMinute;
    public BigInteger cSecond;

    public AsniFMSDateTimeStrc()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsniFMSDateTimeStrc(AsniFMSDateTimeStrc arg)
    {
        // All six fields are BigInteger references copied as they are, which is harmless because
        // BigInteger is immutable. With no array or nested structure present, this constructor
        // copies no data of its own, and a null field in arg stays null in the copy.
        sYear = arg.sYear;
        cMonth = arg.cMonth;
        cDay = arg.cDay;
        cHour = arg.cHour;
        cMinute = arg.cMinute;
        cSecond = arg.cSecond;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is passed to finishedBy at the end to close the sequence. Every
        // field uses the same untagged integer call, so swapping two serializeInteger lines would
        // swap those values on decode.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(sYear);
        enc.serializeInteger(cMonth);
        enc.serializeInteger(cDay);
        enc.serializeInteger(cHour);
        enc.serializeInteger(cMinute);
        enc.serializeInteger(cSecond);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        sYear = dec.deserializeInteger();
        cMonth = dec.deserializeInteger();
        cDay = dec.deserializeInteger();
        cHour = dec.deserializeInteger();
        cMinute = dec.deserializeInteger();
        cSecond = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // With every field mandatory, nonePrinted is false from the first field on, so each field
        // line except cSecond ends in a comma. With indent 2 a field line reads "    cMonth = 7,"
        // and the closing brace is preceded by two spaces. A null field prints as "null", because
        // PrintStream.print(Object) prints that for null.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sYear = ");
        os.print(sYear);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cMonth = ");
        os.print(cMonth);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cDay = ");
        os.print(cDay);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cHour = ");
        os.print(cHour);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cMinute = ");
        os.print(cMinute);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cSecond = ");
        os.print(cSecond);
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
