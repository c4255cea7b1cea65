/*
 * Carries an error report of four integers plus two optional octet strings, and moves it through
 * an Encoder and Decoder as one sequence. serialize writes lSerialNo, lSessionID, lErrorCode and
 * ucOPType, then writes each optional string only when it is non-null: strDetail under implicit
 * tag [2,0] and strReserved under [2,1]. deserialize reads the four integers and then checks for
 * each tag in that same order. print uses the same presence test, so the text shows exactly the
 * fields that would be encoded.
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
public class AsniFMSUnionError implements FStruct
{
    public BigInteger lSerialNo;
    public BigInteger lSessionID;
    public BigInteger lErrorCode;
    public BigInteger ucOPType;
    /**
     * Null marks these two fields as absent, which leaves them out of both the encoding and the
     * printout; an empty array does not count as absent and is still written.
     */
    public byte[] strDetail = null;
    public byte[] strReserved = null;

    public AsniFMSUnionError()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsniFMSUnionError(AsniFMSUnionError arg)
    {
        lSerialNo = arg.lSerialNo;
        lSessionID = arg.lSessionID;
        lErrorCode = arg.lErrorCode;
        ucOPType = arg.ucOPType;
        // Each optional array is copied only when present; when arg's field is null, the new
        // object's field keeps its null starting value.
        if (arg.strDetail != null)
        {
            strDetail = new byte[arg.strDetail.length];
            System.arraycopy(arg.strDetail, 0, strDetail, 0, arg.strDetail.length);
        }
        if (arg.strReserved != null)
        {
            strReserved = new byte[arg.strReserved.length];
            System.arraycopy(arg.strReserved, 0, strReserved, 0, arg.strReserved.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lSerialNo);
        enc.serializeInteger(lSessionID);
        enc.serializeInteger(lErrorCode);
        enc.serializeInteger(ucOPType);
        if (strDetail != null)
        {
            // setNextImplicit applies to the next value written, so it must stay directly before
            // serializeOctetString. The two tags differ, which lets a reader tell which optional
            // string follows, if any.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strDetail);
        }
        if (strReserved != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strReserved);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lSerialNo = dec.deserializeInteger();
        lSessionID = dec.deserializeInteger();
        lErrorCode = dec.deserializeInteger();
        ucOPType = dec.deserializeInteger();
        // The body runs only when isNextOptional returns false for this tag, and the tag is set as
        // implicit before reading so that the string decodes under [2,0]. This check must come
        // before the strReserved check to match the write order. When a string is absent its field
        // is left untouched, so a reused object keeps its earlier value instead of becoming null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strDetail = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strReserved = dec.deserializeOctetString();
        }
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
        os.print("lSessionID = ");
        os.print(lSessionID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lErrorCode = ");
        os.print(lErrorCode);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ucOPType = ");
        os.print(ucOPType);
        // From here on, each optional field brings its own leading comma and line break, so
        // ucOPType ends without a comma when both are absent. With only strReserved set, the tail
        // reads "  ucOPType = 3," then "  strReserved = ..." and the closing brace.
        if (strDetail != null)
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
            os.print("strDetail = ");
            os.print(FStruFormat.convertToString(strDetail));
        }
        if (strReserved != null)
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
            os.print("strReserved = ");
            os.print(FStruFormat.convertToString(strReserved));
        }
        // nonePrinted is already false from the first mandatory field, so this newline always
        // comes before the closing brace.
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
