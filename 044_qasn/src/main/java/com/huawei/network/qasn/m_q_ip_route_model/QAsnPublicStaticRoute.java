/*
 * Holds one static route record with seven mandatory fields and five optional ones, and converts
 * it to and from an encoded SEQUENCE through the encoder or decoder passed in. serialize writes
 * the mandatory fields untagged in a fixed order, then each non-null optional field under its own
 * implicit tag numbered 0 to 4. deserialize reads in exactly that order and checks the same tags,
 * so the two methods must be changed together. print renders the same fields as indented text, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 公网静态路由管理.
 */
public class QAsnPublicStaticRoute implements FStruct
{
    /**
     * Constructor. Default values are set for primitive types.
     */
    public QAsnPublicStaticRoute()
    {
        // The -1 values mark mandatory integers that have not been set yet; the byte arrays and
        // every optional field start out null, and a decoded integer that comes back null leaves
        // these defaults in place.
        neId = -1;
        ipAddressType = -1;
        mask = -1;
        poPreference = null;
        poDescription = null;
        poOperMask = null;
        poExAttrList = null;
        poOperResult = null;
    }

    /**
     * Copy-Constructor.
     */
    public QAsnPublicStaticRoute(final QAsnPublicStaticRoute arg)
    {
        // The mandatory byte arrays of arg are dereferenced without a check, so arg must already
        // have vrfName, destAddr, nextHop and label set, for example by a prior deserialize.
        this.neId = arg.neId;
        // Each byte array gets a fresh copy, so later edits to the bytes of arg do not show
        // through in this object.
        this.vrfName = new byte[arg.vrfName.length];
        System.arraycopy(arg.vrfName, 0, this.vrfName, 0, arg.vrfName.length);
        this.ipAddressType = arg.ipAddressType;
        this.destAddr = new byte[arg.destAddr.length];
        System.arraycopy(arg.destAddr, 0, this.destAddr, 0, arg.destAddr.length);
        this.mask = arg.mask;
        this.nextHop = new byte[arg.nextHop.length];
        System.arraycopy(arg.nextHop, 0, this.nextHop, 0, arg.nextHop.length);
        this.label = new byte[arg.label.length];
        System.arraycopy(arg.label, 0, this.label, 0, arg.label.length);

        // Integer values are immutable, so sharing the reference is enough; a null optional in arg
        // leaves this field null because it is never assigned.
        if (arg.poPreference != null)
        {
            this.poPreference = arg.poPreference;
        }
        if (arg.poDescription != null)
        {
            this.poDescription = new byte[arg.poDescription.length];
            System.arraycopy(arg.poDescription, 0, this.poDescription, 0, arg.poDescription.length);
        }
        if (arg.poOperMask != null)
        {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null)
        {
            // Nested structures are copied through their own copy constructors instead of sharing
            // the instance held by arg.
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poOperResult != null)
        {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr;
        // The number returned here identifies the open sequence and must be passed back to
        // finishedBy at the end to close it.
        seq_nr = enc.serializeSequence();

        // Mandatory fields go out untagged in declaration order, so an unset integer is written as
        // -1.
        enc.serializeInteger(BigInteger.valueOf(neId));

        enc.serializeOctetString(vrfName);

        enc.serializeInteger(BigInteger.valueOf(ipAddressType));

        enc.serializeOctetString(destAddr);

        enc.serializeInteger(BigInteger.valueOf(mask));

        enc.serializeOctetString(nextHop);

        enc.serializeOctetString(label);

        // Each optional field is written only when non-null and is preceded by setNextImplicit
        // with its own tag; the tag numbers 0 to 4 must stay equal to the ones checked in
        // deserialize, or the decoder will not match the field.
        if (poPreference != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poPreference.intValue()));
        }
        if (poDescription != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poDescription);
        }
        if (poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }
        if (poOperResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poOperResult.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        BigInteger numericValueExternal;
        // A null from deserializeInteger leaves the field at its current value, which is -1 on a
        // freshly constructed object.
        numericValueExternal = dec.deserializeInteger();
        if (null != numericValueExternal)
        {
            neId = numericValueExternal.intValue();
        }

        vrfName = dec.deserializeOctetString();

        numericValueExternal = dec.deserializeInteger();
        if (null != numericValueExternal)
        {
            ipAddressType = numericValueExternal.intValue();
        }

        destAddr = dec.deserializeOctetString();

        numericValueExternal = dec.deserializeInteger();
        if (null != numericValueExternal)
        {
            mask = numericValueExternal.intValue();
        }

        nextHop = dec.deserializeOctetString();

        label = dec.deserializeOctetString();

        // An optional field is read only when isNextOptional reports false for its tag; otherwise
        // it keeps its current value, so decoding into a reused object can leave optional fields
        // over from an earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Set to 0 before the read, so that a null integer from the decoder still leaves the
            // field present with value 0 rather than null.
            poPreference = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            numericValueExternal = dec.deserializeInteger();
            if (null != numericValueExternal)
            {
                poPreference = numericValueExternal.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poDescription = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            numericValueExternal = dec.deserializeInteger();
            if (null != numericValueExternal)
            {
                poOperMask = numericValueExternal.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poOperResult.deserialize(dec);
        }

        // Closes the sequence opened at the start, using the number from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the opening marker on the current line, then each field on its own line after indent
     * plus two spaces and followed by a comma, then the closing brace after indent spaces with no
     * newline; mandatory fields always appear, optional ones only when non-null.
     */
    public void print(final PrintStream os, final int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neId);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("vrfName = ");
        // Byte arrays are passed through FStruFormat so their contents are shown rather than the
        // array reference.
        os.print(FStruFormat.convertToString(vrfName));
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("ipAddressType = ");
        os.print(ipAddressType);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("destAddr = ");
        os.print(FStruFormat.convertToString(destAddr));
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("mask = ");
        os.print(mask);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("nextHop = ");
        os.print(FStruFormat.convertToString(nextHop));
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("label = ");
        os.print(FStruFormat.convertToString(label));
        os.println(',');

        if (poPreference != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poPreference = ");
            os.print(poPreference.toString());
            os.println(',');
        }
        if (poDescription != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poDescription = ");
            os.print(FStruFormat.convertToString(poDescription));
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
            os.println(',');
        }
        if (poExAttrList != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // Nested structures print themselves with the indent raised by two, so their closing
            // brace lines up under this field's name.
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poOperResult != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            // As the last field, poOperResult ends its line without a comma.
            os.println();
        }

        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints with no base indent, for top-level output.
     */
    public void print(final PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Printing goes into an in-memory buffer; closing the PrintStream flushes it before the
        // bytes become a string in the platform's default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** neId. */
    public int neId; /* mand. */
    /** vrfName. */
    public byte[] vrfName; /* mand. */
    /** ipAddressType. */
    public int ipAddressType; /* mand. */
    /** destAddr. */
    public byte[] destAddr; /* mand. */
    /** mask. */
    public int mask; /* mand. */
    /** nextHop. */
    public byte[] nextHop; /* mand. */
    /** label. */
    public byte[] label; /* mand. */
    /** poPreference. */
    public Integer poPreference; /* opt. */
    /** poDescription. */
    public byte[] poDescription; /* opt. */
    /** poOperMask. */
    public Integer poOperMask; /* opt. */
    /** poExAttrList. */
    public QAsnNVSList poExAttrList; /* opt. */
    /** poOperResult. */
    public QAsnSingleReturn poOperResult; /* opt. */
}
