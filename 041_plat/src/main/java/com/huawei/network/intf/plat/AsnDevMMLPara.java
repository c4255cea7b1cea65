/*
 * Pairs a device number with a nested AsnMmlPara record and moves them through an FStru Encoder or
 * Decoder as one SEQUENCE: iDevID as an INTEGER, then the nested record's own encoding. serialize
 * and deserialize must keep this order. print shows the same two fields and hands the nested
 * record its own print.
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
public class AsnDevMMLPara implements FStruct
{
    public BigInteger iDevID;
    /**
     * Pre-built so deserialize can fill it in place; serialize and print call into it without a
     * null check.
     */
    public AsnMmlPara oMmlPara = new AsnMmlPara();

    public AsnDevMMLPara()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnDevMMLPara(AsnDevMMLPara arg)
    {
        iDevID = arg.iDevID;
        oMmlPara = new AsnMmlPara(arg.oMmlPara);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The nested record is written between serializeSequence and finishedBy, so its encoding
        // ends up inside this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        oMmlPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeInteger();
        oMmlPara.deserialize(dec);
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
        os.print("oMmlPara = ");
        // Passing indent + 2 lets any lines the nested record prints, including its closing brace,
        // start at this field's indent.
        oMmlPara.print(os, indent + 2);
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
