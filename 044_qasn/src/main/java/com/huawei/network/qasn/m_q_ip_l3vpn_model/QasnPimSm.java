/*
 * Holds five optional parts, poPimSmEnable, poInterface, poOperMask, poOperResult and
 * poExAttrList, and converts them to and from the Encoder/Decoder stream as a sequence. Every
 * field may be null, and serialize writes each non-null field under its own tag, (2, 0) through
 * (2, 4) in declaration order. deserialize probes the same tags in the same order, so an instance
 * with every field null encodes as an empty sequence. print renders the fields that are set as
 * indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QasnPimSm implements FStruct
{
    /**
     * The integer fields are boxed so that null can mean absent.
     */
    public Integer poPimSmEnable;
    public QAsnUniResID poInterface;
    public Integer poOperMask;
    public QAsnSingleReturn poOperResult;
    public QAsnNVSList poExAttrList;

    /**
     * Every field starts null, so a fresh instance encodes and prints nothing but the sequence
     * framing.
     */
    public QasnPimSm()
    {
        this.poPimSmEnable = null;

        this.poInterface = null;

        this.poOperMask = null;
        this.poOperResult = null;
        this.poExAttrList = null;
    }

    /**
     * All fields start null, and only those set in arg are filled. The Integer values share their
     * immutable boxes, while poInterface, poOperResult and poExAttrList get their own
     * copy-constructed objects.
     */
    public QasnPimSm(QasnPimSm arg)
    {
        this.poPimSmEnable = null;
        this.poInterface = null;
        this.poOperMask = null;
        this.poOperResult = null;
        this.poExAttrList = null;
        if (arg.poPimSmEnable != null)
        {
            this.poPimSmEnable = arg.poPimSmEnable;
        }
        if (arg.poInterface != null)
        {
            this.poInterface = new QAsnUniResID(arg.poInterface);
        }
        if (arg.poOperMask != null)
        {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poOperResult != null)
        {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Tag numbers follow field order. A new field needs the next free number, plus a matching
        // probe at the same position in deserialize.
        if (this.poPimSmEnable != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The int is widened into a BigInteger for serializeInteger; the same step is applied
            // to poOperMask under tag (2, 2).
            enc.serializeInteger(BigInteger.valueOf(this.poPimSmEnable.intValue()));
        }

        if (this.poInterface != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poInterface.serialize(enc);
        }
        if (this.poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.poOperResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poOperResult.serialize(enc);
        }

        if (this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each probe tests the next tag. When isNextOptional reports false, the field is decoded;
        // otherwise it is left as it was, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The 0 placeholder remains if deserializeInteger returns null. A non-null result is
            // narrowed with intValue, keeping only its low 32 bits.
            this.poPimSmEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.poPimSmEnable = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poInterface = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poInterface.deserialize(dec);
        }

        // Same pattern as poPimSmEnable, under tag (2, 2).
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));

            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                this.poOperMask = bi.intValue();
            }
        }
        // The two structured parts are created empty and then filled by their own deserialize,
        // after the next tag is set to (2, 3) or (2, 4).
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            this.poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poExAttrList.deserialize(dec);
        }

        // Closes the sequence opened above, using the number returned by deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Only non-null fields print. Each one sits on a line indented by indent + 2 and ends with a
     * comma, except poExAttrList, which ends with a bare newline. A fresh instance with no fields
     * set prints the header line and then "}".
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (this.poPimSmEnable != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poPimSmEnable = ");

            os.print(this.poPimSmEnable.toString());
            os.println(',');
        }

        if (this.poInterface != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poInterface = ");

            this.poInterface.print(os, indent + 2);
            os.println(',');
        }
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
        if (this.poOperResult != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poOperResult = ");

            this.poOperResult.print(os, indent + 2);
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
