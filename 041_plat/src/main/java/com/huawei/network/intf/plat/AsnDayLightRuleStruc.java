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
public class AsnDayLightRuleStruc implements FStruct
{
    public BigInteger iMonth;
    public BigInteger iDay;
    public BigInteger iHour;
    public BigInteger iMinute;
    public BigInteger iSecond;
    /**
     * The nested structures start non-null so deserialize can fill them in place and serialize
     * never meets null on a fresh instance.
     */
    public AsnZoneWeekOfMonth iWeekofMonth = new AsnZoneWeekOfMonth();
    public AsnZoneDayOfWeek iDayOfWeek = new AsnZoneDayOfWeek();
    public AsnZoneDayLightType iDayLightRuleType = new AsnZoneDayLightType();

    public AsnDayLightRuleStruc()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnDayLightRuleStruc(AsnDayLightRuleStruc arg)
    {
        // The five BigIntegers are immutable and shared, while the nested structures get their own
        // copies.
        iMonth = arg.iMonth;
        iDay = arg.iDay;
        iHour = arg.iHour;
        iMinute = arg.iMinute;
        iSecond = arg.iSecond;
        iWeekofMonth = new AsnZoneWeekOfMonth(arg.iWeekofMonth);
        iDayOfWeek = new AsnZoneDayOfWeek(arg.iDayOfWeek);
        iDayLightRuleType = new AsnZoneDayLightType(arg.iDayLightRuleType);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The wire order is month, day, hour, minute, second, then week of month, day of week and
        // rule type. deserialize must read in exactly this order, and reordering changes the
        // encoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iMonth);
        enc.serializeInteger(iDay);
        enc.serializeInteger(iHour);
        enc.serializeInteger(iMinute);
        enc.serializeInteger(iSecond);
        iWeekofMonth.serialize(enc);
        iDayOfWeek.serialize(enc);
        iDayLightRuleType.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iMonth = dec.deserializeInteger();
        iDay = dec.deserializeInteger();
        iHour = dec.deserializeInteger();
        iMinute = dec.deserializeInteger();
        iSecond = dec.deserializeInteger();
        // Nested values are decoded into the existing objects, replacing their contents rather
        // than the references.
        iWeekofMonth.deserialize(dec);
        iDayOfWeek.deserialize(dec);
        iDayLightRuleType.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // This is set before the first field, so every field ends with a comma except the last,
        // which ends with a newline. The closing brace is indented by indent and is not followed
        // by a newline.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMonth = ");
        os.print(iMonth);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDay = ");
        os.print(iDay);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iHour = ");
        os.print(iHour);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMinute = ");
        os.print(iMinute);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSecond = ");
        os.print(iSecond);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iWeekofMonth = ");
        // Nested structures print with indent + 2 so their lines sit under this field. For indent
        // 0, each field name starts at column 2.
        iWeekofMonth.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDayOfWeek = ");
        iDayOfWeek.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDayLightRuleType = ");
        iDayLightRuleType.print(os, indent + 2);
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
