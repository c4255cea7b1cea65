/*
 * Holds one server's name, IP and an integer flag together with a list of per-process records, and
 * moves them to and from an encoder or decoder as one SEQUENCE. serialize and deserialize walk the
 * four fields in the same order, so that order is the wire layout and both methods must change
 * together. print renders the fields one per line with nested indentation, and toString captures
 * that rendering as a string.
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
public class AsnMoniOneSvrProcInfo implements FStruct
{
    public byte[] strServerName;
    public byte[] strIP;
    public BigInteger bMainMoni;
    /**
     * Created with the object so deserialize can fill it in place; the list's deserialize appends
     * without clearing, so decoding into a reused instance keeps earlier elements.
     */
    public AsnMoniOneSvrProcInfoSeqOf oMoniOneProcInfoList = new AsnMoniOneSvrProcInfoSeqOf();

    public AsnMoniOneSvrProcInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnMoniOneSvrProcInfo(AsnMoniOneSvrProcInfo arg)
    {
        strServerName = new byte[arg.strServerName.length];
        System.arraycopy(arg.strServerName, 0, strServerName, 0, arg.strServerName.length);
        strIP = new byte[arg.strIP.length];
        System.arraycopy(arg.strIP, 0, strIP, 0, arg.strIP.length);
        // Shared rather than copied; BigInteger is immutable, so sharing it does not tie the two
        // objects together.
        bMainMoni = arg.bMainMoni;
        oMoniOneProcInfoList = new AsnMoniOneSvrProcInfoSeqOf(arg.oMoniOneProcInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here identifies the open SEQUENCE and must be handed back to
        // finishedBy once every field has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strServerName);
        enc.serializeOctetString(strIP);
        enc.serializeInteger(bMainMoni);
        oMoniOneProcInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strServerName = dec.deserializeOctetString();
        strIP = dec.deserializeOctetString();
        bMainMoni = dec.deserializeInteger();
        oMoniOneProcInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // Cleared straight after the header, so every guard below passes: each scalar field ends
        // with ',' and a line break, the list ends with a bare line break, and the closing brace
        // sits at the caller's indent.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strServerName = ");
        os.print(FStruFormat.convertToString(strServerName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strIP = ");
        os.print(FStruFormat.convertToString(strIP));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("bMainMoni = ");
        os.print(bMainMoni);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oMoniOneProcInfoList = ");
        // The nested list indents its own elements by indent + 4 and closes its brace at indent +
        // 2.
        oMoniOneProcInfoList.print(os, indent + 2);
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
        // Closing flushes the PrintStream so every printed byte reaches the buffer before it
        // becomes a String in the platform default charset.
        ps.close();
        return baos.toString();
    }
}
