/*
 * Holds one filter record of two mandatory integers and four optional fields and converts it to
 * and from an encoded SEQUENCE. Two optional fields, tagged 0 and 1, sit between the mandatory
 * iFilterNumber and iMatchType, and the other two, tagged 2 and 3, follow iMatchType. serialize
 * and deserialize must keep this exact interleaving as well as the matching tag numbers. print
 * renders the present fields as indented text, which toString returns as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Both mandatory fields are plain ints, so unlike the route record no array has to be set before
 * copying or encoding.
 */
public class QAsnRdFilterInfo implements FStruct
{
    /**
     * Constructor. Default values are set for primitive types.
     */
    public QAsnRdFilterInfo()
    {
        // -1 marks the mandatory integers as unset; every optional field starts null and is
        // written only after a caller or deserialize sets it.
        iFilterNumber = -1;
        iNoIndex = null;
        iIndex = null;
        iMatchType = -1;
        poExAttrList = null;
        poOperMask = null;
    }

    /**
     * Copy-Constructor.
     */
    public QAsnRdFilterInfo(final QAsnRdFilterInfo arg)
    {
        this.iFilterNumber = arg.iFilterNumber;

        // Optional fields are copied only when present, so a missing field in arg stays null in
        // the copy; the byte array is duplicated, while Integer and BigInteger values are
        // immutable and are shared.
        if (arg.iNoIndex != null)
        {
            this.iNoIndex = arg.iNoIndex;
        }
        if (arg.iIndex != null)
        {
            this.iIndex = new byte[arg.iIndex.length];
            System.arraycopy(arg.iIndex, 0, this.iIndex, 0, arg.iIndex.length);
        }
        this.iMatchType = arg.iMatchType;

        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poOperMask != null)
        {
            this.poOperMask = arg.poOperMask;
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iFilterNumber));

        // iNoIndex and iIndex are written before the mandatory iMatchType, each under its own
        // implicit tag, because deserialize expects them at this point.
        if (iNoIndex != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(iNoIndex.intValue()));
        }
        if (iIndex != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(iIndex);
        }

        enc.serializeInteger(BigInteger.valueOf(iMatchType));

        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        if (poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            // poOperMask is already a BigInteger, so it goes straight to the encoder without
            // conversion.
            enc.serializeInteger(poOperMask);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        BigInteger numericValueExternal;
        numericValueExternal = dec.deserializeInteger();
        if (null != numericValueExternal)
        {
            iFilterNumber = numericValueExternal.intValue();
        }

        // The checks for tags 0 and 1 must come before iMatchType is read, because the encoded
        // order places these optional fields in between.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The 0 placeholder means that a null from the decoder still marks iNoIndex as
            // present.
            iNoIndex = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            numericValueExternal = dec.deserializeInteger();
            if (null != numericValueExternal)
            {
                iNoIndex = numericValueExternal.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iIndex = dec.deserializeOctetString();
        }

        // iMatchType is read untagged after any tag 0 and tag 1 fields; a null result keeps the
        // previous value, -1 on a new object.
        numericValueExternal = dec.deserializeInteger();
        if (null != numericValueExternal)
        {
            iMatchType = numericValueExternal.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            // Unlike the Integer optionals, this field takes the decoder's BigInteger as returned
            // with no placeholder, so a null result from the decoder leaves it null.
            poOperMask = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Mandatory lines always appear and optional lines only when non-null, in the same interleaved
     * order as the encoding; poOperMask, when printed, ends its line without a comma.
     */
    public void print(final PrintStream os, final int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iFilterNumber = ");
        os.print(iFilterNumber);
        os.println(',');

        if (iNoIndex != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("iNoIndex = ");
            os.print(iNoIndex.toString());
            os.println(',');
        }
        if (iIndex != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("iIndex = ");
            os.print(FStruFormat.convertToString(iIndex));
            os.println(',');
        }

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iMatchType = ");
        os.print(iMatchType);
        os.println(',');

        if (poExAttrList != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poOperMask != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }

        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** iFilterNumber. */
    public int iFilterNumber; /* mand. */
    /** iNoIndex. */
    public Integer iNoIndex; /* opt. */
    /** iIndex. */
    public byte[] iIndex; /* opt. */
    /** iMatchType. */
    public int iMatchType; /* mand. */
    /** poExAttrList. */
    public QAsnNVSList poExAttrList; /* opt. */
    /** poOperMask. */
    public BigInteger poOperMask; /* opt. */
}
