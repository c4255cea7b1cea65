/*
 * Holds the first and last address of a range as two raw byte arrays and encodes them as octet
 * strings in a two-field SEQUENCE, strFromIP then strToIP. deserialize replaces both arrays with
 * those the decoder returns, while the copy constructor allocates fresh arrays of equal length and
 * copies the bytes, so a copy and its source never share an array. print renders each array
 * through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE of the first and last address of an IP range.
 */
public class QAsnUserIPRange implements FStruct
{
    /**
     * Neither array has an initializer, so both are null on a new instance until deserialize or
     * the caller sets them.
     */
    public byte[] strFromIP;
    public byte[] strToIP;

    public QAsnUserIPRange()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnUserIPRange(QAsnUserIPRange arg)
    {
        strFromIP = new byte[arg.strFromIP.length];
        System.arraycopy(arg.strFromIP, 0, strFromIP, 0, arg.strFromIP.length);
        strToIP = new byte[arg.strToIP.length];
        System.arraycopy(arg.strToIP, 0, strToIP, 0, arg.strToIP.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strFromIP);
        enc.serializeOctetString(strToIP);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strFromIP = dec.deserializeOctetString();
        strToIP = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // The flag is cleared before the first field, so the check after it prints a comma between
        // the two fields.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strFromIP = ");
        os.print(FStruFormat.convertToString(strFromIP));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strToIP = ");
        os.print(FStruFormat.convertToString(strToIP));
        // Example at indent 0: '{ -- SEQUENCE --', then '  strFromIP = ...,' and '  strToIP =
        // ...', then '}' on its own line.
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
