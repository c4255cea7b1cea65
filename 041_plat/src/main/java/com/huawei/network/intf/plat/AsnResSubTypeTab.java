/*
 * Encodes a record of two integer identifiers and a byte-string name as one sequence, in the order
 * iMainTypeID, iSubTypeID, strName. serialize opens the sequence, writes the values and closes it
 * with the number the opening returned. deserialize reads them back in the same positions,
 * overwriting each field. print renders the fields as a labelled, indented block, converting the
 * name bytes with FStruFormat, and toString captures that text.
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
public class AsnResSubTypeTab implements FStruct
{
    public BigInteger iMainTypeID;
    /**
     * Only position separates the two IDs in the encoded form, so reordering their encode or
     * decode lines would swap their values without any error.
     */
    public BigInteger iSubTypeID;
    public byte[] strName;

    public AsnResSubTypeTab()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnResSubTypeTab(AsnResSubTypeTab arg)
    {
        iMainTypeID = arg.iMainTypeID;
        iSubTypeID = arg.iSubTypeID;
        // The name gets its own array of equal length, so the new object and arg can change their
        // bytes independently.
        strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iMainTypeID);
        enc.serializeInteger(iSubTypeID);
        enc.serializeOctetString(strName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iMainTypeID = dec.deserializeInteger();
        iSubTypeID = dec.deserializeInteger();
        // Replaces strName with the decoder's array; nothing from the previous name is kept.
        strName = dec.deserializeOctetString();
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
        os.print("iSubTypeID = ");
        os.print(iSubTypeID);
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
            // The last field ends with a bare line break instead of a comma; at indent 0 the name
            // line is followed by "}" on the next line.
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
