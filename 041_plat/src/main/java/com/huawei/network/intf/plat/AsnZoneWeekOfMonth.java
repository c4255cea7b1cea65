/*
 * Wraps one int carried as an ENUMERATED value, whose constants number the first to fourth week as
 * 1 to 4 and the last week as -1. print writes the bare number.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ENUMERATED held in a plain int; the value is not checked against the constants.
 */
public class AsnZoneWeekOfMonth implements FStruct
{
    public static final int IZONEFIRST = 1;
    public static final int IZONESECOND = 2;
    public static final int IZONETHIRD = 3;
    public static final int IZONEFOURTH = 4;
    /**
     * IZONELAST is the only negative constant, and it passes to serializeEnumeration unchanged
     * like any other value.
     */
    public static final int IZONELAST = -1;

    public int value;

    /**
     * value defaults to 0, which matches no constant.
     */
    public AsnZoneWeekOfMonth()
    {
    }

    public AsnZoneWeekOfMonth(int arg)
    {
        value = arg;
    }

    public AsnZoneWeekOfMonth(AsnZoneWeekOfMonth arg)
    {
        value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        value = dec.deserializeEnumeration();
    }

    public void print(PrintStream os, int indent)
    {
        // IZONELAST prints as -1, and indent is not used.
        os.print(value);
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
