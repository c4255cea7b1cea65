/*
 * Holds one SEQUENCE record made of two mandatory nested structures and two optional values, and
 * converts it to and from an encoded stream through the shared Encoder and Decoder. serialize and
 * deserialize walk the fields in the same fixed order. Each optional value is written only when it
 * is non-null and read back only when the decoder reports it present, each under its own implicit
 * tag. print renders an indented text form, and toString captures that text into a string.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanIDSection implements FStruct
{
    /**
     * The no-argument constructor creates both mandatory members empty, and serialize, deserialize
     * and print call them without a null check, so they must stay non-null.
     */
    public QAsnTinyIntList vlanBound;        /* MANDATORY */
    public QAsnVlanGroup vlanGroup;        /* MANDATORY */
    public Integer       poOperMask;       /* OPTIONAL */
    public QAsnEthPri    poOperPri;        /* OPTIONAL */

    public QAsnVlanIDSection()
    {
        vlanBound = new QAsnTinyIntList();
        vlanGroup = new QAsnVlanGroup();
        poOperMask = null;
        poOperPri = null;
    }

    /**
     * Deep-copies both mandatory members and poOperPri through their copy constructors; poOperMask
     * is an immutable Integer, so sharing the reference is enough. Absent optionals in arg stay
     * null here.
     */
    public QAsnVlanIDSection(QAsnVlanIDSection arg)
    {
        vlanBound = new QAsnTinyIntList(arg.vlanBound);
        vlanGroup = new QAsnVlanGroup(arg.vlanGroup);
        if (arg.poOperMask != null)
        {
            poOperMask = arg.poOperMask;
        }
        if (arg.poOperPri != null)
        {
            poOperPri = new QAsnEthPri(arg.poOperPri);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here must be passed to finishedBy after the last field so the
        // encoder can close this SEQUENCE around everything written in between.
        int seq_nr = enc.serializeSequence();
        vlanBound.serialize(enc);
        vlanGroup.serialize(enc);
        if (poOperMask != null)
        {
            // The implicit tag is set just before the value it labels: (2, 0) marks poOperMask and
            // (2, 1) marks poOperPri, and deserialize tests the same tags in the same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poOperPri != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperPri.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        vlanBound.deserialize(dec);
        vlanGroup.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Starts at 0, so if the decoder yields a null integer the field still reads as
            // present with value 0 rather than staying null; a decoded 5 replaces it with 5.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) 
            {
                // BigInteger.intValue keeps only the low 32 bits, so a larger wire value wraps.
                poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poOperPri = new QAsnEthPri();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOperPri.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // The header goes on the current line and each field on its own line indented by indent +
        // 2. With indent 0, fields start two spaces in and the closing brace sits at column 0 with
        // no newline after it, so the caller ends that line.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("vlanBound = ");
        vlanBound.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("vlanGroup = ");
        vlanGroup.print(os, indent + 2);
        os.println(',');
        if (poOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poOperPri != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poOperPri = ");
            poOperPri.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Collects print output in memory; closing the PrintStream flushes it before the bytes
        // become a string in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
