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
public class AsnColumnInfo implements FStruct
{
    public BigInteger columnID;
    public BigInteger type;
    public byte[] value;

    public AsnColumnInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnColumnInfo(AsnColumnInfo arg)
    {
        // BigInteger is immutable, so sharing those values is enough, and only the byte array
        // needs a copy.
        columnID = arg.columnID;
        type = arg.type;
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The field order here is the encoding. deserialize reads in the same order, and
        // finishedBy closes the sequence opened above.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(columnID);
        enc.serializeInteger(type);
        enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        columnID = dec.deserializeInteger();
        type = dec.deserializeInteger();
        value = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // This is set before the first field, so every field but the last ends with a comma and
        // the last with a newline. For indent 0 the output is "{ -- SEQUENCE --", "  columnID =
        // 1,", "  type = 2,", "  value = ...", "}", with no newline after the brace.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("columnID = ");
        os.print(columnID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("value = ");
        // Printing the array directly would show only its type and identity hash, not its bytes.
        os.print(FStruFormat.convertToString(value));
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
