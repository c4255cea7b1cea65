/*
 * Describes one FlexE group record: neId and groupIndex are always encoded first without tags,
 * followed by up to five optional fields, each skipped when null. Optional fields use implicit
 * tags 0 to 4 in declaration order, and deserialize checks them in that same order, building a new
 * port list only when tag 4 is present. The copy constructor duplicates the byte arrays and the
 * list, and print and toString render only the fields that are set.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * FlexE组信息表
 */
public class QAsnFlexEGroupInfo
        implements FStruct
{
    /**
     * Required: written and read without a presence check and printed unconditionally, so print
     * fails with a NullPointerException if it is null.
     */
    public BigInteger neId;

    // 【索引】FLexE组Index
    public BigInteger groupIndex;
    // FLEC总带宽
    public byte[] poTotalBandwidth = null;
    // FLEC剩余带宽
    public byte[] poLeftBandwidth = null;
    // FlexE组时隙协商方式
    public byte[] poTimeslotNegotiationMode = null;
    // FlexE组中FlexE物理端口数
    public BigInteger poGroupNum = null;
    // 在此数组中，最大深度是poGroupNum
    public QAsnGroupflexephyinfoList poGroupflexephyinfos = null;

    public QAsnFlexEGroupInfo()
    {
    }

    public QAsnFlexEGroupInfo(QAsnFlexEGroupInfo arg)
    {
        this.neId = arg.neId;
        this.groupIndex = arg.groupIndex;

        if (arg.poTotalBandwidth != null)
        {
            this.poTotalBandwidth = new byte[arg.poTotalBandwidth.length];
            // Copying into a new array keeps this object's bytes independent of later writes to
            // the source.
            System.arraycopy(arg.poTotalBandwidth, 0, this.poTotalBandwidth, 0, arg.poTotalBandwidth.length);
        }

        if (arg.poLeftBandwidth != null)
        {
            this.poLeftBandwidth = new byte[arg.poLeftBandwidth.length];
            System.arraycopy(arg.poLeftBandwidth, 0, this.poLeftBandwidth, 0, arg.poLeftBandwidth.length);
        }

        if (arg.poTimeslotNegotiationMode != null)
        {
            this.poTimeslotNegotiationMode = new byte[arg.poTimeslotNegotiationMode.length];
            System.arraycopy(arg.poTimeslotNegotiationMode, 0, this.poTimeslotNegotiationMode, 0, arg.poTimeslotNegotiationMode.length);
        }

        if (arg.poGroupNum != null)
        {
            this.poGroupNum = arg.poGroupNum;
        }

        if (arg.poGroupflexephyinfos != null)
        {
            // A new list object is built from the source list rather than sharing it.
            this.poGroupflexephyinfos = new QAsnGroupflexephyinfoList(arg.poGroupflexephyinfos);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // neId and groupIndex must stay first and in this order, because deserialize reads them
        // unconditionally before any tagged field.
        enc.serializeInteger(this.neId);

        enc.serializeInteger(this.groupIndex);

        if (this.poTotalBandwidth != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTotalBandwidth);
        }

        if (this.poLeftBandwidth != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poLeftBandwidth);
        }

        if (this.poTimeslotNegotiationMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.poTimeslotNegotiationMode);
        }

        if (this.poGroupNum != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.poGroupNum);
        }

        if (this.poGroupflexephyinfos != null)
        {
            // The list is written under tag 4 as a whole; its own serialize call writes the
            // contents.
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poGroupflexephyinfos.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.neId = dec.deserializeInteger();

        this.groupIndex = dec.deserializeInteger();

        // Each tagged field is read only when isNextOptional reports false for its tag; absent
        // fields keep their current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTotalBandwidth = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poLeftBandwidth = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poTimeslotNegotiationMode = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poGroupNum = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            // A fresh list is created before decoding, so entries from an earlier decode into this
            // object are replaced, not added to.
            this.poGroupflexephyinfos = new QAsnGroupflexephyinfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poGroupflexephyinfos.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Each set field prints on its own line at indent + 2 with a trailing comma, except the nested
     * list, which receives indent + 2 and is followed by a plain newline instead.
     */
    public void print(PrintStream os,
                      int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("neId = ");

        os.print(this.neId.toString());

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("groupIndex = ");

        os.print(this.groupIndex.toString());

        os.println(',');

        if (this.poTotalBandwidth != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poTotalBandwidth = ");

            os.print(FStruFormat.convertToString(this.poTotalBandwidth));

            os.println(',');
        }

        if (this.poLeftBandwidth != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poLeftBandwidth = ");

            os.print(FStruFormat.convertToString(this.poLeftBandwidth));

            os.println(',');
        }

        if (this.poTimeslotNegotiationMode != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poTimeslotNegotiationMode = ");

            os.print(FStruFormat.convertToString(this.poTimeslotNegotiationMode));

            os.println(',');
        }

        if (this.poGroupNum != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poGroupNum = ");

            os.print(this.poGroupNum.toString());

            os.println(',');
        }

        if (this.poGroupflexephyinfos != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            os.print("poGroupflexephyinfos = ");

            this.poGroupflexephyinfos.print(os, indent + 2);

            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        // No newline follows the brace, so a parent printer decides what comes after it.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        // Closing flushes the PrintStream so the buffer holds all printed text before it is
        // converted.
        ps.close();

        return baos.toString();
    }
}
