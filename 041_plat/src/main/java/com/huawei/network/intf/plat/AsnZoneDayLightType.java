/*
 * Wraps one int that the encoder writes and the decoder reads as an ENUMERATED value, with
 * constants 0 to 2 naming the choices. print writes just the number.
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
public class AsnZoneDayLightType implements FStruct
{
    public static final int IZONEDATE = 0;
    public static final int IZONEWEEK = 1;
    public static final int IZONEDATEWEEK = 2;

    public int value;

    /**
     * value defaults to 0, which equals IZONEDATE.
     */
    public AsnZoneDayLightType()
    {
    }

    public AsnZoneDayLightType(int arg)
    {
        value = arg;
    }

    public AsnZoneDayLightType(AsnZoneDayLightType arg)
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
        // indent is ignored because the value fits on one line. A value of 2, for example, prints
        // as 2.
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
