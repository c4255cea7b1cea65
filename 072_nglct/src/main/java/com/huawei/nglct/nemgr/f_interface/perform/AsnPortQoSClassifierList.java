/*
 * Holds BigInteger values in a Vector and encodes, decodes and prints them as a list of integers.
 * Encoding opens with serializeSequence and decoding with deserializeSequence, each closed through
 * finishedBy with the returned marker. print writes no file-name header line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnPortQoSClassifierList ::= SEQUENCE OF INTEGER
 */
@Deprecated
public class AsnPortQoSClassifierList extends Vector implements  FStruct
{
public AsnPortQoSClassifierList()
{
    super();
}

/**
 * Elements are shared, not copied; BigInteger is immutable, so sharing them has no visible effect.
 */
public AsnPortQoSClassifierList(AsnPortQoSClassifierList arg)
{
    for(Enumeration e1 = arg.elements(); e1.hasMoreElements(); )
    {
        BigInteger obj1 = (BigInteger)e1.nextElement();

        addElement(obj1);
    }
}

@Override
public void serialize(Encoder enc) throws FStruException
{
    int seq_of_nr = enc.serializeSequence();

    for(Enumeration e1 = this.elements(); e1.hasMoreElements(); )
    {
        BigInteger obj1 = (BigInteger)e1.nextElement();

        enc.serializeInteger((BigInteger)obj1);
    }

    enc.finishedBy(seq_of_nr);
}

@Override
public void deserialize(Decoder dec) throws FStruException
{
    int seq_of_nr = dec.deserializeSequence();

    while (!dec.finishedBy(seq_of_nr))
    {
        // Each element is decoded as a BigInteger, so values of any size are kept without
        // narrowing to int.
        BigInteger tmp = dec.deserializeInteger();

        addElement(tmp);
    }
}

@Override
public void print(PrintStream os, int indent)
{
    boolean none_printed = true;

    os.println("{ -- SEQUENCE OF --");

    for(Enumeration e2 = this.elements(); e2.hasMoreElements(); )
    {
        BigInteger tmp = (BigInteger)e2.nextElement();

        if (!none_printed) os.println(',');

        none_printed = false;

        for (int ii = 0; ii<indent+2; ii++) os.print(' ');

        // Each value prints in decimal; with indent 0 and values 5 and 7, the output is the
        // header, then "  5,", "  7" and "}".
        os.print(tmp.toString());

        if (!e2.hasMoreElements()) os.println();
    }

    for (int ii = 0; ii<indent; ii++) os.print(' ');

    os.print('}');
}

@Override
public void print(PrintStream os)
{
    print(os, 0);
}
}
