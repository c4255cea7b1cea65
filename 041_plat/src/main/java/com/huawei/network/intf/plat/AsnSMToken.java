/*
 * Encodes two integers and a byte-string token as one sequence, in the order userID, sessionID,
 * strToken. serialize brackets the three writes between serializeSequence and finishedBy, passing
 * finishedBy the number that serializeSequence returned. deserialize mirrors the same order and
 * overwrites each field. print renders the values as an indented, labelled block, converting the
 * token bytes with FStruFormat, and toString captures that output.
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
public class AsnSMToken implements FStruct
{
    public BigInteger userID;
    public BigInteger sessionID;
    /**
     * Held as raw bytes. deserialize stores the decoder's array directly, while the copy
     * constructor makes its own array.
     */
    public byte[] strToken;

    public AsnSMToken()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnSMToken(AsnSMToken arg)
    {
        userID = arg.userID;
        sessionID = arg.sessionID;
        // Allocated at the source's length, so arraycopy fills it exactly; an empty token copies
        // as an empty array.
        strToken = new byte[arg.strToken.length];
        System.arraycopy(arg.strToken, 0, strToken, 0, arg.strToken.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(sessionID);
        enc.serializeOctetString(strToken);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        sessionID = dec.deserializeInteger();
        strToken = dec.deserializeOctetString();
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
        os.print("userID = ");
        os.print(userID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(sessionID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strToken = ");
        // For userID 3 and sessionID 8 at indent 0, the lines before this read "{ -- SEQUENCE --",
        // "  userID = 3," and "  sessionID = 8,". The token line then ends with a bare line break
        // before the "}".
        os.print(FStruFormat.convertToString(strToken));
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
