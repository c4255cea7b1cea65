/*
 * Encodes a record made only of six byte strings as one sequence, in the fixed order strMainType,
 * strSubType, strMeasureNum, strTmplNum, strResourceNum, strTmplCount. No integer appears, so all
 * six values reach the encoder through serializeOctetString and come back through
 * deserializeOctetString. The number returned when the sequence is opened is handed to finishedBy
 * to close it, on both the encode and the decode side. print writes each field on its own indented
 * line, converting the bytes with FStruFormat, and toString returns that output.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order.
 */
public class AsnResTmplTab implements FStruct
{
    /**
     * Every field holds raw bytes, including those whose names end in Num or Count. All six arrays
     * are null until assigned or decoded.
     */
    public byte[] strMainType;
    public byte[] strSubType;
    public byte[] strMeasureNum;
    public byte[] strTmplNum;
    public byte[] strResourceNum;
    public byte[] strTmplCount;

    public AsnResTmplTab()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnResTmplTab(AsnResTmplTab arg)
    {
        // Each field gets a fresh array sized to its source, and System.arraycopy then fills all
        // of it. A zero-length source yields a zero-length copy.
        strMainType = new byte[arg.strMainType.length];
        System.arraycopy(arg.strMainType, 0, strMainType, 0, arg.strMainType.length);
        strSubType = new byte[arg.strSubType.length];
        System.arraycopy(arg.strSubType, 0, strSubType, 0, arg.strSubType.length);
        strMeasureNum = new byte[arg.strMeasureNum.length];
        System.arraycopy(arg.strMeasureNum, 0, strMeasureNum, 0, arg.strMeasureNum.length);
        strTmplNum = new byte[arg.strTmplNum.length];
        System.arraycopy(arg.strTmplNum, 0, strTmplNum, 0, arg.strTmplNum.length);
        strResourceNum = new byte[arg.strResourceNum.length];
        System.arraycopy(arg.strResourceNum, 0, strResourceNum, 0, arg.strResourceNum.length);
        strTmplCount = new byte[arg.strTmplCount.length];
        System.arraycopy(arg.strTmplCount, 0, strTmplCount, 0, arg.strTmplCount.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The write order must equal the read order in deserialize. All six values are octet
        // strings, so a swap would not make decoding fail; it would put values in the wrong fields
        // without any sign.
        enc.serializeOctetString(strMainType);
        enc.serializeOctetString(strSubType);
        enc.serializeOctetString(strMeasureNum);
        enc.serializeOctetString(strTmplNum);
        enc.serializeOctetString(strResourceNum);
        enc.serializeOctetString(strTmplCount);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each call replaces the whole field with the decoder's array; nothing from a previous
        // value survives.
        strMainType = dec.deserializeOctetString();
        strSubType = dec.deserializeOctetString();
        strMeasureNum = dec.deserializeOctetString();
        strTmplNum = dec.deserializeOctetString();
        strResourceNum = dec.deserializeOctetString();
        strTmplCount = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // Set false before the first field, so the check after each field always passes. The first
        // five fields end with a comma and a line break, the sixth with a line break only.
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
        os.print("strMeasureNum = ");
        os.print(FStruFormat.convertToString(strMeasureNum));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strTmplNum = ");
        os.print(FStruFormat.convertToString(strTmplNum));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strResourceNum = ");
        os.print(FStruFormat.convertToString(strResourceNum));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strTmplCount = ");
        os.print(FStruFormat.convertToString(strTmplCount));
        if (!nonePrinted)
        {
            os.println();
        }
        // At indent 4 the fields sit at six spaces and the closing brace at four. That matches a
        // parent that printed this block as one of its own fields.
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
        // The stream is closed before the buffer is read, so any text it still holds is flushed
        // into baos first.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
