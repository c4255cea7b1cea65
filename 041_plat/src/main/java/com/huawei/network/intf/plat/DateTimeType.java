/*
 * Holds a date and time as six BigInteger fields and moves them through the fstru Encoder and
 * Decoder as one sequence. serialize and deserialize put the same six fields, in the same order,
 * between a sequence start and a finishedBy call on the number that start returned. A change to
 * the field order in one method must be made in the other as well. print renders the fields as an
 * indented block, and toString captures that block as a string.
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
public class DateTimeType implements FStruct
{
    /**
     * No field is range-checked here; each value, null included, is handed to the encoder
     * unchanged.
     */
    public BigInteger year;
    public BigInteger month;
    public BigInteger day;
    public BigInteger hour;
    public BigInteger minute;
    public BigInteger second;

    /**
     * Leaves every field null until it is assigned or filled by deserialize.
     */
    public DateTimeType()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public DateTimeType(DateTimeType arg)
    {
        // BigInteger is immutable, so sharing the six references is enough to give the copy its
        // own values.
        year = arg.year;
        month = arg.month;
        day = arg.day;
        hour = arg.hour;
        minute = arg.minute;
        second = arg.second;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must reach finishedBy after all six integers are written, to
        // close this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(year);
        enc.serializeInteger(month);
        enc.serializeInteger(day);
        enc.serializeInteger(hour);
        enc.serializeInteger(minute);
        enc.serializeInteger(second);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields are read in exactly the order serialize wrote them; reading them in another order
        // would put each value into the wrong field.
        int seq_nr = dec.deserializeSequence();
        year = dec.deserializeInteger();
        month = dec.deserializeInteger();
        day = dec.deserializeInteger();
        hour = dec.deserializeInteger();
        minute = dec.deserializeInteger();
        second = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted is cleared before every check, so each field but the last ends with a comma
        // and newline. At indent 0 the output starts with the header line, then lines such as "
        // year = 7,".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("year = ");
        os.print(year);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("month = ");
        os.print(month);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("day = ");
        os.print(day);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("hour = ");
        os.print(hour);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("minute = ");
        os.print(minute);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("second = ");
        os.print(second);
        // The last field ends with a plain newline, and the closing brace is indented to the
        // caller's level with no newline after it, so an enclosing print can add its own
        // separator.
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
        // Prints at indent 0 into a memory buffer, which toString then decodes with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
