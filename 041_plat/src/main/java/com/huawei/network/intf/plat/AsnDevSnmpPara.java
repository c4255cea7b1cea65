/*
 * Pairs a device number with a nested AsnSnmpPara record and moves them through an FStru Encoder
 * or Decoder as one SEQUENCE: iDevID as an INTEGER, then the nested record's encoding. deserialize
 * reads in exactly the order serialize writes. print shows both fields as indented text, letting
 * the nested record print itself.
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
public class AsnDevSnmpPara implements FStruct
{
    public BigInteger iDevID;
    /**
     * Pre-built so deserialize can populate it directly; serialize and print reach into it without
     * a null check.
     */
    public AsnSnmpPara oSnmpPara = new AsnSnmpPara();

    public AsnDevSnmpPara()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnDevSnmpPara(AsnDevSnmpPara arg)
    {
        iDevID = arg.iDevID;
        oSnmpPara = new AsnSnmpPara(arg.oSnmpPara);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        oSnmpPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The number from deserializeSequence must be handed to finishedBy after the nested record
        // is read, so both fields are consumed inside this sequence.
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeInteger();
        oSnmpPara.deserialize(dec);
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
        os.print("oSnmpPara = ");
        // indent + 2 makes the nested record's inner lines and closing brace line up under this
        // field's name.
        oSnmpPara.print(os, indent + 2);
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
