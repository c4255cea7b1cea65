/*
 * Wraps one int chosen from six named forecast-direction constants and encodes it as an
 * enumeration. The constructors and deserialize store any int without checking it against the
 * constants.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnForecastType implements FStruct
{

    /**
     * Holds whatever deserialize or a constructor gives it; a value outside 0 to 5 is kept as is.
     */
    public int value;
    public static final int BYTIME2CURRENT = 0;
    public static final int BYTIME2INPOWER = 1;
    public static final int BYTIME2OUTPOWER = 2;
    public static final int BYCURRENT2TIME = 3;
    public static final int BYINPOWER2TIME = 4;
    public static final int BYOUTPOWER2TIME = 5;

    public AsnForecastType()
    {
    }

    public AsnForecastType(int arg)
    {
        value = arg;
    }

    public AsnForecastType(AsnForecastType arg)
    {
        value = arg.value;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        value = dec.deserializeEnumeration();
    }

    /**
     * Prints the raw number after a header line, for example 3 for BYCURRENT2TIME, not the
     * constant's name.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnForecastType --");
        os.print(value);
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
