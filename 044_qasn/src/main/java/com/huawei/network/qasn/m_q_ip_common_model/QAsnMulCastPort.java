/*
 * Holds one record of a required integer, a nested QAsnUniResID key and two optional integers, and
 * moves it through an FStruct encoder and decoder as one sequence. serialize and deserialize visit
 * the fields in the same order, and each optional field is written under an implicit tag built
 * from (2, 0) or (2, 1) that the decoder checks for before reading it. print renders a nested text
 * block, which toString captures as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMulCastPort implements FStruct
{
    /**
     * Starts at -1 and keeps that value if the decoder hands back no integer for it.
     */
    public int iResType = -1;
    public QAsnUniResID objKey = new QAsnUniResID();
    // optional members
    public Integer poType = null;
    public Integer poOperMask = null;


    public QAsnMulCastPort()
    {
    }

    /**
     * objKey is rebuilt through its own copy constructor, so the two objects do not share a key
     * instance; the Integer fields are assigned directly, and absent ones stay null.
     */
    public QAsnMulCastPort(QAsnMulCastPort arg)
    {
        iResType = arg.iResType;
        objKey = new QAsnUniResID(arg.objKey);
        if (arg.poType != null) poType = arg.poType;
        if (arg.poOperMask != null) poOperMask = arg.poOperMask;
    }

    /**
     * Opens one sequence, writes iResType and objKey, then each optional integer only when it is
     * non-null, and closes with finishedBy using the number serializeSequence returned.
     * setNextImplicit must come immediately before the integer it tags.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf((long)iResType));
        objKey.serialize(enc);
        if (poType != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf((long)poType.intValue()));
        }
        if (poOperMask != null)
        {
            enc.setNextImplicit(enc.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((long)poOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in exactly the order serialize writes. The narrowing cast keeps only the low 32 bits
     * of the wire value, so 4294967297 becomes 1.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iResType= (int)(bi.longValue());
        }
        objKey.deserialize(dec);
        // Runs only when isNextOptional returns false for tag (2, 0). The field is set to 0 first,
        // so if the decoder then returns null it ends up 0 rather than null.
        if (!dec.isNextOptional(dec.buildTag(2, 0)))
        {
            poType = new Integer(0);
            dec.setNextImplicit(dec.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poType = (int)(bi1.longValue());
            }
        }
        if (!dec.isNextOptional(dec.buildTag(2, 1)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(dec.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                poOperMask = (int)(bi1.longValue());
            }
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent+2, and objKey prints nested at that
     * depth. The closing brace is placed at indent with no newline after it, so the caller chooses
     * what follows.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("iResType = ");
        os.print(iResType);
        os.println(',');

        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("objKey = ");
        objKey.print(os, indent+2);
        os.println(',');
        if (poType != null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poType = ");
            os.print(poType.toString());
            os.println(',');
        }
        if (poOperMask != null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }

        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        // Closing the PrintStream flushes it into the byte buffer, which is then turned into a
        // string using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
