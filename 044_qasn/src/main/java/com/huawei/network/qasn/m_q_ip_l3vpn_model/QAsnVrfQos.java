/*
 * Holds three octet strings, iCir, iPir and strProfileName, plus an optional integer poOperMask
 * and an optional poExAttrList, and converts them to and from the Encoder/Decoder stream as a
 * sequence. The three byte arrays are always written and read first, in fixed order. The optional
 * parts follow under tags (2, 0) and (2, 1) when present. print renders the fields as indented
 * text, toString returns that text, and the copy constructor duplicates an instance.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVrfQos implements FStruct
{
    /**
     * The three octet strings are required, but no constructor sets them, so they stay null until
     * assigned or decoded.
     */
    public byte[] iCir;
    public byte[] iPir;
    public byte[] strProfileName;
    /**
     * Optional field; null leaves it out of the encoding and the printout.
     */
    public Integer poOperMask;
    public QAsnNVSList poExAttrList;

    public QAsnVrfQos()
    {
        this.poOperMask = null;
        this.poExAttrList = null;
    }

    /**
     * Each byte array is copied into a new array of the same length. poOperMask is an immutable
     * Integer, so sharing the reference is enough, while poExAttrList is built with its own copy
     * constructor.
     */
    public QAsnVrfQos(QAsnVrfQos arg)
    {
        this.poOperMask = null;
        this.poExAttrList = null;
        this.iCir = new byte[arg.iCir.length];
        System.arraycopy(arg.iCir, 0, this.iCir, 0, arg.iCir.length);

        this.iPir = new byte[arg.iPir.length];
        System.arraycopy(arg.iPir, 0, this.iPir, 0, arg.iPir.length);

        this.strProfileName = new byte[arg.strProfileName.length];
        System.arraycopy(arg.strProfileName, 0, this.strProfileName, 0, arg.strProfileName.length);
        if (arg.poOperMask != null)
        {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number returned opens the sequence and is handed back to finishedBy once every field
        // is written.
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(this.iCir);

        enc.serializeOctetString(this.iPir);

        enc.serializeOctetString(this.strProfileName);
        if (this.poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The int is widened into a BigInteger because serializeInteger takes one; for
            // example, 5 becomes BigInteger 5.
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        if (this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.iCir = dec.deserializeOctetString();

        this.iPir = dec.deserializeOctetString();

        this.strProfileName = dec.deserializeOctetString();
        // When the tag is present, poOperMask is first set to 0, so it stays 0 if
        // deserializeInteger returns null. A non-null result is narrowed with intValue, which
        // keeps only the low 32 bits, so a value outside the int range wraps.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.poOperMask = bi.intValue();
            }
        }

        // Read after poOperMask, in the same order that serialize writes the two optional parts.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * The three octet strings are shown through FStruFormat.convertToString, and optional lines
     * appear only when their field is set. With indent 2, each field line is indented by 4 spaces
     * and the closing brace by 2.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iCir = ");

        os.print(FStruFormat.convertToString(this.iCir));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iPir = ");

        os.print(FStruFormat.convertToString(this.iPir));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strProfileName = ");

        os.print(FStruFormat.convertToString(this.strProfileName));
        os.println(',');
        if (this.poOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");

            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");

            this.poExAttrList.print(os, indent + 2);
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

    /**
     * Captures print(os, 0) in an in-memory buffer and returns it as a string.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
