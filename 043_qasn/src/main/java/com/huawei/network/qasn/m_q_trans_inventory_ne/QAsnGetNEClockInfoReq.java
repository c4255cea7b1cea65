/*
 * Encodes a clock information request: user ID, EMS ID, an optional attribute template and an NE
 * list, in that order, as one fstru sequence. The template goes into the encoding only when it is
 * non-null, and it is marked with an implicit tag built from (2, 0). deserialize checks for that
 * same tag before reading the template, so the two tags must stay equal and the template must stay
 * between emsID and neList. print drops the template line when the template is null.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request parameter for querying NE's clock information.
 */
public class QAsnGetNEClockInfoReq implements FStruct
{
    public int userID;
    /**
     * Defaults to -1 like userID, and is narrowed to int in the same way on decode.
     */
    public int emsID;
    /**
     * Optional. null means the template is left out of both the encoding and the printed form.
     */
    public QAsnNEClockInfoTemplate attrTemplate;
    public QAsnNEIDList neList;

    public QAsnGetNEClockInfoReq()
    {
        this.userID = -1;
        this.emsID = -1;
        this.attrTemplate = null;
        this.neList = new QAsnNEIDList();
    }

    public QAsnGetNEClockInfoReq(@SuppressWarnings("hiding") final QAsnGetNEClockInfoReq arg)
    {
        this.userID = arg.userID;
        this.emsID = arg.emsID;
        // The template is copied only when the source has one. Otherwise the field keeps Java's
        // default null.
        if (arg.attrTemplate != null) {
            this.attrTemplate = new QAsnNEClockInfoTemplate(arg.attrTemplate);
        }
        this.neList = new QAsnNEIDList(arg.neList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.emsID));
        if (this.attrTemplate != null) {
            // Sets the tag for the next element written. deserialize looks for this tag to decide
            // whether a template is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.attrTemplate.serialize(enc);
        }
        this.neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue truncation applies here too. A missing integer keeps the -1 default.
            this.emsID = bi.intValue();
        }
        // Only when isNextOptional returns false for the tag is a fresh template created and
        // decoded. Otherwise attrTemplate keeps its current value, null on a newly built object,
        // and decoding moves on to neList.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.attrTemplate = new QAsnNEClockInfoTemplate();
            // The implicit tag must be announced again before the template decodes itself,
            // mirroring the encode step.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.attrTemplate.deserialize(dec);
        }
        this.neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent)
    {
        os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = "); //$NON-NLS-1$
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("emsID = "); //$NON-NLS-1$
        os.print(this.emsID);
        os.println(',');
        if (this.attrTemplate != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("attrTemplate = "); //$NON-NLS-1$
            this.attrTemplate.print(os, indent + 2);
            // A comma always fits here, because neList is always printed after the template.
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neList = "); //$NON-NLS-1$
        this.neList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
