/*
 * Pairs an integer type identifier with an octet-string description and encodes them as one
 * SEQUENCE, identifier first. deserialize reads the two values back in that same order. print
 * renders both as an indented block, and toString returns that block as text.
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
public class AsnFuncTypeQryResultStruct implements FStruct
{
    public BigInteger cFuncTypeID;
    public byte[] strFuncDesc;

    public AsnFuncTypeQryResultStruct()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnFuncTypeQryResultStruct(AsnFuncTypeQryResultStruct arg)
    {
        cFuncTypeID = arg.cFuncTypeID;
        // The description bytes are copied, so later changes to arg's array do not show in this
        // object. The identifier is an immutable BigInteger and is shared.
        strFuncDesc = new byte[arg.strFuncDesc.length];
        System.arraycopy(arg.strFuncDesc, 0, strFuncDesc, 0, arg.strFuncDesc.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is given back to finishedBy after the last field, so both calls
        // refer to the same SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(cFuncTypeID);
        enc.serializeOctetString(strFuncDesc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        cFuncTypeID = dec.deserializeInteger();
        // Reads must match the write order in serialize. deserialize replaces the array instead of
        // filling the old one.
        strFuncDesc = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // nonePrinted is cleared at once, so the first field's line ends with a comma and the last
        // field's line with a plain line break.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cFuncTypeID = ");
        os.print(cFuncTypeID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strFuncDesc = ");
        // The byte array is printed through FStruFormat.convertToString, not as a raw array
        // object.
        os.print(FStruFormat.convertToString(strFuncDesc));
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
