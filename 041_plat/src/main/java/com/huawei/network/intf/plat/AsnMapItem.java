/*
 * Maps one entry, made of a mandatory byte key plus an optional byte string and an optional
 * integer, onto a sequence, reading and writing the fields in the same fixed order. A null
 * optional field is skipped when encoding and left untouched when the decoder finds it absent, so
 * null marks absence on both sides. Both optional values may be set at once, or neither.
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
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class AsnMapItem implements FStruct
{
    /**
     * Mandatory: unlike the two fields below it has no null default and no presence check in
     * serialize or print.
     */
    public byte[] key;
    public byte[] strValue = null;
    public BigInteger iValue = null;

    public AsnMapItem()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnMapItem(AsnMapItem arg)
    {
        key = new byte[arg.key.length];
        System.arraycopy(arg.key, 0, key, 0, arg.key.length);
        if (arg.strValue != null)
        {
            strValue = new byte[arg.strValue.length];
            System.arraycopy(arg.strValue, 0, strValue, 0, arg.strValue.length);
        }
        // BigInteger is immutable, so sharing the reference gives the same result as copying it; a
        // null iValue simply stays null.
        iValue = arg.iValue;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(key);
        if (strValue != null)
        {
            // The implicit tag is set directly before the value it belongs to: strValue uses [2,0]
            // and iValue uses [2,1]. deserialize must test and apply the same tag for each field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strValue);
        }
        if (iValue != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(iValue);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        key = dec.deserializeOctetString();
        // A field is read only when isNextOptional returns false for its tag. Otherwise it keeps
        // its current value, which is null on a new item.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strValue = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iValue = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // The key is always printed, so the flag is cleared right away and each optional field
        // that follows is preceded by a comma and newline.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("key = ");
        os.print(FStruFormat.convertToString(key));
        if (strValue != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strValue = ");
            os.print(FStruFormat.convertToString(strValue));
        }
        if (iValue != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iValue = ");
            os.print(iValue);
        }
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
