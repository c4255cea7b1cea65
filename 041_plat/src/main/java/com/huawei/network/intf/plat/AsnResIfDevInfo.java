/*
 * Describes one device as a sequence of an integer identifier and three byte strings, in the fixed
 * order iDevID, strDevIPAddr, strDevMACAddr, strDevName. serialize opens a sequence, writes the
 * integer and then each byte array as an octet string, and closes it with the number the opening
 * returned. deserialize reads the same order and replaces every field. print shows the integer
 * directly and converts each byte array to text with FStruFormat before writing it, and toString
 * collects that output.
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
public class AsnResIfDevInfo implements FStruct
{
    public BigInteger iDevID;
    /**
     * Raw bytes with no charset or format imposed here; deserialize stores the arrays exactly as
     * the decoder returns them.
     */
    public byte[] strDevIPAddr;
    public byte[] strDevMACAddr;
    public byte[] strDevName;

    public AsnResIfDevInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnResIfDevInfo(AsnResIfDevInfo arg)
    {
        iDevID = arg.iDevID;
        // Each array gets its own buffer of the same length, so later changes to the source's
        // bytes do not reach this object. A zero-length source yields a zero-length copy.
        strDevIPAddr = new byte[arg.strDevIPAddr.length];
        System.arraycopy(arg.strDevIPAddr, 0, strDevIPAddr, 0, arg.strDevIPAddr.length);
        strDevMACAddr = new byte[arg.strDevMACAddr.length];
        System.arraycopy(arg.strDevMACAddr, 0, strDevMACAddr, 0, arg.strDevMACAddr.length);
        strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        // The three octet strings follow the integer in exactly this order. Since all three have
        // the same type, deserialize relies on position alone to put each back in its field.
        enc.serializeOctetString(strDevIPAddr);
        enc.serializeOctetString(strDevMACAddr);
        enc.serializeOctetString(strDevName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeInteger();
        strDevIPAddr = dec.deserializeOctetString();
        strDevMACAddr = dec.deserializeOctetString();
        strDevName = dec.deserializeOctetString();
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
        os.print("iDevID = ");
        os.print(iDevID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevIPAddr = ");
        // FStruFormat turns the bytes into text here. Printing the array directly would only show
        // Java's type-and-hash string for byte[].
        os.print(FStruFormat.convertToString(strDevIPAddr));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevMACAddr = ");
        os.print(FStruFormat.convertToString(strDevMACAddr));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevName = ");
        os.print(FStruFormat.convertToString(strDevName));
        if (!nonePrinted)
        {
            // The last field ends with a bare line break instead of a comma, so the closing brace
            // lands on its own line at the caller's indent.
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
