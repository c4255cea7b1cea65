/*
 * Holds two integers and an octet string as one structure, moves it through an Encoder and
 * Decoder, and prints it as text. serialize opens a sequence, writes lSerialNo, lDevSerialNo and
 * strFdn in that order, and closes the sequence with the number serializeSequence returned.
 * deserialize reads the same three fields in the same order, so the two methods must change
 * together. toString goes through print(os), which calls print(os, 0).
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order.
 */
public class AsniFMSCtrlChooseFault implements FStruct
{
    /**
     * The integer fields are BigInteger, so values of any size pass through unchanged; the copy
     * constructor shares these instances, which is harmless because BigInteger is immutable.
     */
    public BigInteger lSerialNo;
    public BigInteger lDevSerialNo;
    public byte[] strFdn;

    public AsniFMSCtrlChooseFault()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsniFMSCtrlChooseFault(AsniFMSCtrlChooseFault arg)
    {
        lSerialNo = arg.lSerialNo;
        lDevSerialNo = arg.lDevSerialNo;
        // A fresh array is made, so later writes to either object's strFdn bytes leave the other
        // object's bytes untouched.
        strFdn = new byte[arg.strFdn.length];
        System.arraycopy(arg.strFdn, 0, strFdn, 0, arg.strFdn.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // seq_nr ties this opening to the finishedBy call below, and every field written between
        // the two belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lSerialNo);
        enc.serializeInteger(lDevSerialNo);
        enc.serializeOctetString(strFdn);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lSerialNo = dec.deserializeInteger();
        lDevSerialNo = dec.deserializeInteger();
        strFdn = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Every field here is mandatory, so nonePrinted becomes false before the first field and
        // each field except the last ends with a comma. With indent 0 the output is "{ -- SEQUENCE
        // --", then "  lSerialNo = 1,", "  lDevSerialNo = 2," and "  strFdn = ..." on their own
        // lines. The closing brace gets no newline, so a parent can put its comma right after it.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lSerialNo = ");
        os.print(lSerialNo);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lDevSerialNo = ");
        os.print(lDevSerialNo);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strFdn = ");
        os.print(FStruFormat.convertToString(strFdn));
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
