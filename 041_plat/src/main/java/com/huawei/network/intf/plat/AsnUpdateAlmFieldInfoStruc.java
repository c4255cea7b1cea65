/*
 * Pairs an AsnAlmLocInfo with an AsnUpdateAlmFieldInfoStrucSeqOf list and encodes them as one
 * SEQUENCE, location first and list second. deserialize reads them back in that order into the
 * objects already held, rather than creating new ones. print renders both fields as indented text
 * under a SEQUENCE header, and toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class AsnUpdateAlmFieldInfoStruc implements FStruct
{
    /**
     * Both fields start as empty instances because deserialize fills them in place. Setting either
     * to null makes serialize, deserialize and print throw NullPointerException.
     */
    public AsnAlmLocInfo almLocInfo = new AsnAlmLocInfo();
    public AsnUpdateAlmFieldInfoStrucSeqOf columnInfoList = new AsnUpdateAlmFieldInfoStrucSeqOf();

    public AsnUpdateAlmFieldInfoStruc()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnUpdateAlmFieldInfoStruc(AsnUpdateAlmFieldInfoStruc arg)
    {
        almLocInfo = new AsnAlmLocInfo(arg.almLocInfo);
        columnInfoList = new AsnUpdateAlmFieldInfoStrucSeqOf(arg.columnInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        almLocInfo.serialize(enc);
        columnInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // These two calls must stay in the order serialize uses. Swapping them would hand the
        // list's encoding to almLocInfo.
        almLocInfo.deserialize(dec);
        columnInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // Both fields are mandatory, so the comma logic reduces to one comma line between them and
        // a newline after the second.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("almLocInfo = ");
        almLocInfo.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("columnInfoList = ");
        columnInfoList.print(os, indent + 2);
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
