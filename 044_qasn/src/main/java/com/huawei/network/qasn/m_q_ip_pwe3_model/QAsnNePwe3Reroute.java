/*
 * Holds three integers, rerouteType, delayTime and resumeTime, plus an optional list and mask, and
 * moves them to and from an encoded sequence. The three integers are encoded in that order, before
 * the list under tag (2, 0) and the mask under tag (2, 1). deserialize must read them in the same
 * order or values would land in the wrong member. print and toString give an indented text form of
 * the same fields.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNePwe3Reroute implements FStruct
{
    /**
     * All three integers start at -1. Each keeps its value when deserialize reads a null integer
     * for it.
     */
    public int rerouteType = -1;

    public int delayTime = -1;

    public int resumeTime = -1;

    public QAsnNVSList poExAttrList = null;

    public BigInteger poCompOperMask = null;

    public QAsnNePwe3Reroute()
    {
    }

    /**
     * Copies every field of arg. The list is copied through its own copy constructor, while the
     * immutable BigInteger mask is shared.
     */
    public QAsnNePwe3Reroute(QAsnNePwe3Reroute arg)
    {
        rerouteType = arg.rerouteType;
        delayTime = arg.delayTime;
        resumeTime = arg.resumeTime;
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null)
        {
            poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Each integer is widened to BigInteger for the encoder, and -1 defaults are written as
        // they are.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(rerouteType));
        enc.serializeInteger(BigInteger.valueOf(delayTime));
        enc.serializeInteger(BigInteger.valueOf(resumeTime));
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        if (poCompOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poCompOperMask);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each result is checked for null separately, so one null value leaves only that field at
        // its prior value. Values wider than 32 bits keep their low 32 bits.
        BigInteger rerouteTypeValue = dec.deserializeInteger();
        if (null != rerouteTypeValue)
            rerouteType = rerouteTypeValue.intValue();
        BigInteger delayTimeValue = dec.deserializeInteger();
        if (null != delayTimeValue)
            delayTime = delayTimeValue.intValue();
        BigInteger resumeTimeValue = dec.deserializeInteger();
        if (null != resumeTimeValue)
            resumeTime = resumeTimeValue.intValue();
        // When isNextOptional reports false for tag (2, 0), a fresh list is created and filled;
        // otherwise poExAttrList is left unchanged.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poCompOperMask = dec.deserializeInteger();
        }
        // Closes the sequence opened above, using the number it returned.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // With indent 0, each field line starts with two spaces and the list prints nested at
        // indent 2. The closing brace ends the text without a newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("rerouteType = ");
        os.print(rerouteType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("delayTime = ");
        os.print(delayTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("resumeTime = ");
        os.print(resumeTime);
        os.println(',');
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poCompOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        // Prints at indent 0.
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
