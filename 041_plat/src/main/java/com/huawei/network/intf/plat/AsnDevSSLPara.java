/*
 * Pairs a device number with a nested AsnSSLPara record and encodes or decodes them through an
 * FStru Encoder or Decoder as one SEQUENCE: iDevID as an INTEGER first, then the nested record's
 * own encoding. The write and read orders must match. print lists the same two fields, delegating
 * the nested one to its own print.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class AsnDevSSLPara implements FStruct
{
    public BigInteger iDevID;
    /**
     * Created up front so deserialize fills it in place; serialize and print use it without
     * checking for null.
     */
    public AsnSSLPara oSSLPara = new AsnSSLPara();

    public AsnDevSSLPara()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnDevSSLPara(AsnDevSSLPara arg)
    {
        iDevID = arg.iDevID;
        oSSLPara = new AsnSSLPara(arg.oSSLPara);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Opening the sequence before both writes and closing it after them keeps the nested
        // record's encoding inside this one.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        oSSLPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeInteger();
        oSSLPara.deserialize(dec);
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
        os.print("oSSLPara = ");
        // The nested record starts on this field's line; indent + 2 aligns its inner lines and
        // closing brace with the field name.
        oSSLPara.print(os, indent + 2);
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
