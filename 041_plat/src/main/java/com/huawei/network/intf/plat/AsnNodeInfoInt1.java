/*
 * Wraps one BigInteger so it can be written, read and printed as a plain integer through the
 * encoder and decoder interface, and toString reuses the same print path.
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
 * A bare INTEGER with no enclosing SEQUENCE, so it takes the tag its parent assigns.
 */
public class AsnNodeInfoInt1 implements FStruct
{

    /**
     * Null on a default-constructed object until assigned or decoded; print then shows the text
     * null.
     */
    public BigInteger value;

    public AsnNodeInfoInt1()
    {
    }

    public AsnNodeInfoInt1(BigInteger arg)
    {
        value = arg;
    }

    public AsnNodeInfoInt1(AsnNodeInfoInt1 arg)
    {
        // BigInteger is immutable, so sharing the reference gives the copy an independent value.
        value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        enc.serializeInteger(value);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        value = dec.deserializeInteger();
    }

    public void print(PrintStream os, int indent)
    {
        // The indent is ignored: the number goes onto the caller's current line with no line
        // break, so a parent can print "name = 5," around it.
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
