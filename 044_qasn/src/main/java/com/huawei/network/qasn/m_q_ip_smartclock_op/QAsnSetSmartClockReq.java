/*
 * Holds a smart clock set request and converts it to and from a SEQUENCE through the Encoder and
 * Decoder, and also prints it as indented text. The request has a required user ID and clock type,
 * followed by three optional parts: a physical clock list, a PTP clock list and extended
 * attributes. serialize writes the parts in a fixed order and deserialize reads them back in that
 * same order. Each optional part is marked by an implicit tag built from (2, 0), (2, 1) or (2, 2).
 * Any change to the order or the tags must be made on both sides.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetSmartClockReq
    implements FStruct
{

    /**
     * Both ints start at -1. All three optional parts start as null, which means absent. No part
     * is required to be non-null here, so an empty request encodes just the two integers.
     */
    public QAsnSetSmartClockReq()
    {
        userID = -1;
        clockType = -1;
        poPhySmartClockList = null;
        poPtpSmartClockList = null;
        poExtendAttrs = null;
    }

    /**
     * The defaults are set first and then overwritten from arg. Each non-null list is copied
     * through its own copy constructor. Parts that are null in arg stay null.
     */
    public QAsnSetSmartClockReq(QAsnSetSmartClockReq arg)
    {
        userID = -1;
        clockType = -1;
        poPhySmartClockList = null;
        poPtpSmartClockList = null;
        poExtendAttrs = null;
        userID = arg.userID;
        clockType = arg.clockType;
        if(arg.poPhySmartClockList != null)
            poPhySmartClockList = new QAsnPhySmartClockList(arg.poPhySmartClockList);
        if(arg.poPtpSmartClockList != null)
            poPtpSmartClockList = new QAsnPtpSmartClockList(arg.poPtpSmartClockList);
        if(arg.poExtendAttrs != null)
            poExtendAttrs = new QAsnNVSList(arg.poExtendAttrs);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned when the sequence opens must be passed to finishedBy after the last
        // part to close the sequence.
        int seq_nr = enc.serializeSequence();
        // The ints are always written, even when they still hold -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(clockType));
        if(poPhySmartClockList != null)
        {
            // The implicit tag applies only to the next value written, so it must come directly
            // before that list's serialize call. A null part writes nothing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poPhySmartClockList.serialize(enc);
        }
        if(poPtpSmartClockList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poPtpSmartClockList.serialize(enc);
        }
        if(poExtendAttrs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExtendAttrs.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If the decoder returns null, the field keeps its current value, which is -1 on a fresh
        // object. intValue keeps only the low 32 bits, so a wire value of 4294967297 becomes 1.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi)
            userID = bi.intValue();
        bi = dec.deserializeInteger();
        if(null != bi)
            clockType = bi.intValue();
        // When isNextOptional returns false for the tag, a new list is created, the same implicit
        // tag is set, and the list is decoded. Otherwise the field keeps its previous value, which
        // is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poPhySmartClockList = new QAsnPhySmartClockList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPhySmartClockList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poPtpSmartClockList = new QAsnPtpSmartClockList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poPtpSmartClockList.deserialize(dec);
        }
        // The tag (2, 2) must match the tag serialize uses for poExtendAttrs. A mismatch would
        // decode the attributes into the wrong branch or skip them.
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExtendAttrs.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // The counting loops print indent + 2 spaces before each field name. With indent 4, each
        // field line starts with six spaces. Nested lists are printed with indent + 2.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
label0:
        do
        {
            if(ii < indent + 2)
            {
                os.print(' ');
                ii++;
            } else
            {
                os.print("userID = ");
                os.print(userID);
                os.println(',');
                // These are the spaces in front of clockType. The label that follows is printed
                // after the loop ends.
                ii = 0;
                do
                {
                    if(ii >= indent + 2)
                        break;
                    os.print(' ');
                    ii++;
                } while(true);
                break;
            }
        } while(true);
        os.print("clockType = ");
        os.print(clockType);
        os.println(',');
        // Optional parts are printed only when they are non-null. The lists end with ',' and
        // poExtendAttrs ends with a plain newline.
        if(poPhySmartClockList != null)
        {
            ii = 0;
label1:
            do
            {
                if(ii < indent + 2)
                {
                    os.print(' ');
                    ii++;
                } else
                {
                    os.print("poPhySmartClockList = ");
                    poPhySmartClockList.print(os, indent + 2);
                    os.println(',');
                    break label1;
                }
            } while(true);
        }
        if(poPtpSmartClockList != null)
        {
            ii = 0;
label2:
            do
            {
                if(ii < indent + 2)
                {
                    os.print(' ');
                    ii++;
                } else
                {
                    os.print("poPtpSmartClockList = ");
                    poPtpSmartClockList.print(os, indent + 2);
                    os.println(',');
                    break label2;
                }
            } while(true);
        }
        if(poExtendAttrs != null)
        {
            ii = 0;
label3:
            do
            {
                if(ii < indent + 2)
                {
                    os.print(' ');
                    ii++;
                } else
                {
                    os.print("poExtendAttrs = ");
                    poExtendAttrs.print(os, indent + 2);
                    os.println();
                    break label3;
                }
            } while(true);
        }
        // The closing brace is indented to the caller's level and has no newline after it, so a
        // parent print can add its own ',' or newline.
        for(ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print writes into an in-memory buffer, which is then turned into a String using the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * userID and clockType are always encoded and always read first.
     */
    public int userID;
    public int clockType;
    /**
     * This field and the two below are optional. null means absent on the wire and leaves them out
     * of print.
     */
    public QAsnPhySmartClockList poPhySmartClockList;
    public QAsnPtpSmartClockList poPtpSmartClockList;
    public QAsnNVSList poExtendAttrs;
}
