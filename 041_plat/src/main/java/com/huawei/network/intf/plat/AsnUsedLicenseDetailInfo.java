/*
 * Carries five mandatory values, two integers followed by three byte strings, and encodes them as
 * one SEQUENCE in that fixed order. deserialize reads the same order and replaces every field with
 * what the decoder returns, so nothing from an earlier state survives. print lists the fields one
 * per line, with integers as numbers and byte strings through FStruFormat.convertToString.
 * toString captures that output.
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
public class AsnUsedLicenseDetailInfo implements FStruct
{
    /**
     * A fresh instance holds null in all five fields until they are set or decoded.
     */
    public BigInteger iMainType;
    public BigInteger iSubType;
    public byte[] strMainType;
    public byte[] strSubType;
    public byte[] strUsedLicense;

    public AsnUsedLicenseDetailInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnUsedLicenseDetailInfo(AsnUsedLicenseDetailInfo arg)
    {
        // BigInteger values are immutable, so the copy shares them. Only the byte arrays get new
        // storage, each sized to the source length.
        iMainType = arg.iMainType;
        iSubType = arg.iSubType;
        strMainType = new byte[arg.strMainType.length];
        System.arraycopy(arg.strMainType, 0, strMainType, 0, arg.strMainType.length);
        strSubType = new byte[arg.strSubType.length];
        System.arraycopy(arg.strSubType, 0, strSubType, 0, arg.strSubType.length);
        strUsedLicense = new byte[arg.strUsedLicense.length];
        System.arraycopy(arg.strUsedLicense, 0, strUsedLicense, 0, arg.strUsedLicense.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Integers go before octet strings, and deserialize relies on this exact order. Adding or
        // moving a field means changing both methods together.
        enc.serializeInteger(iMainType);
        enc.serializeInteger(iSubType);
        enc.serializeOctetString(strMainType);
        enc.serializeOctetString(strSubType);
        enc.serializeOctetString(strUsedLicense);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iMainType = dec.deserializeInteger();
        iSubType = dec.deserializeInteger();
        strMainType = dec.deserializeOctetString();
        strSubType = dec.deserializeOctetString();
        strUsedLicense = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // Every field is mandatory, so nonePrinted is false from the start and a comma line
        // follows each field but the last. A null BigInteger prints as the text null.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMainType = ");
        os.print(iMainType);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSubType = ");
        os.print(iSubType);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strMainType = ");
        os.print(FStruFormat.convertToString(strMainType));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strSubType = ");
        os.print(FStruFormat.convertToString(strSubType));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strUsedLicense = ");
        os.print(FStruFormat.convertToString(strUsedLicense));
        // After the last field only a newline is written, then the closing brace at the caller's
        // indent. At indent 2, for example, the brace sits two spaces in.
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
