/*
 * Wraps one int carried as an ENUMERATED value, with constants 1 to 7 for the days Monday through
 * Sunday. serialize and deserialize pass the int straight to the encoder and decoder, and print
 * writes the bare number.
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
public class AsnZoneDayOfWeek implements FStruct
{
    public static final int IZONEMON = 1;
    public static final int IZONETUE = 2;
    public static final int IZONEWED = 3;
    public static final int IZONETHU = 4;
    public static final int IZONEFRI = 5;
    public static final int IZONESAT = 6;
    public static final int IZONESUN = 7;

    public int value;

    /**
     * value defaults to 0, which matches none of the seven constants, so a fresh instance encodes
     * a value outside 1 to 7.
     */
    public AsnZoneDayOfWeek()
    {
    }

    public AsnZoneDayOfWeek(int arg)
    {
        value = arg;
    }

    public AsnZoneDayOfWeek(AsnZoneDayOfWeek arg)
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
        // The number is printed without its constant name, so IZONEFRI prints as 5.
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
