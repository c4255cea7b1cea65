/*
 * Encodes a record of four values as one sequence: an integer iMainTypeID, a byte-string name,
 * iIsManaged held in the AsnResMainTypeTabInt wrapper, and an integer iIsLogic. The wrapper writes
 * a bare integer, so in the encoded form it sits between the name and iIsLogic like any other
 * integer. serialize and deserialize walk the same four fields in the same order, bracketed by a
 * sequence opening and the finishedBy call with its number. print and toString show the fields as
 * an indented, labelled block.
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
public class AsnResMainTypeTab implements FStruct
{
    public BigInteger iMainTypeID;
    public byte[] strName;
    /**
     * Non-null from the start so that deserialize can fill it in place, but its value stays null
     * until it is set or decoded.
     */
    public AsnResMainTypeTabInt iIsManaged = new AsnResMainTypeTabInt();
    public BigInteger iIsLogic;

    public AsnResMainTypeTab()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnResMainTypeTab(AsnResMainTypeTab arg)
    {
        iMainTypeID = arg.iMainTypeID;
        strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
        // The wrapper is copied through its own copy constructor, so the two records do not share
        // one mutable wrapper.
        iIsManaged = new AsnResMainTypeTabInt(arg.iIsManaged);
        iIsLogic = arg.iIsLogic;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iMainTypeID);
        enc.serializeOctetString(strName);
        // The wrapper writes its integer with no sequence of its own, so this field takes a single
        // plain-integer slot between strName and iIsLogic.
        iIsManaged.serialize(enc);
        enc.serializeInteger(iIsLogic);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iMainTypeID = dec.deserializeInteger();
        strName = dec.deserializeOctetString();
        // The wrapper must be decoded here, after strName and before iIsLogic, to match the write
        // order above.
        iIsManaged.deserialize(dec);
        iIsLogic = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMainTypeID = ");
        os.print(iMainTypeID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strName = ");
        os.print(FStruFormat.convertToString(strName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iIsManaged = ");
        // The wrapper prints only its number and ignores the indent, so this line reads, for
        // example, "  iIsManaged = 1," just like a plain integer field.
        iIsManaged.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iIsLogic = ");
        os.print(iIsLogic);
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
