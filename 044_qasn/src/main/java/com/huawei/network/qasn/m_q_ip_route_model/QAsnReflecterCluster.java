/*
 * Holds two mandatory integers, a mandatory byte array and two optional fields, and converts them
 * to and from an encoded SEQUENCE. serialize writes the mandatory fields untagged in a fixed
 * order, then each non-null optional under implicit tag 0 or 1. deserialize reads in the same
 * order and checks the same tags, so the two must change together. print renders the fields as
 * indented text, which toString returns as a string.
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
 * Each instance is one SEQUENCE value whose public fields are set directly by callers before
 * serialize, or filled in by deserialize.
 */
public class QAsnReflecterCluster implements FStruct
{
    /**
     * Constructor. Default values are set for primitive types.
     */
    public QAsnReflecterCluster()
    {
        // -1 marks the mandatory integers as unset; value and both optional fields start null.
        enableReflecterCluster = -1;
        valueType = -1;
        poExAttrList = null;
        poCompOperMask = null;
    }

    /**
     * Copy-Constructor.
     */
    public QAsnReflecterCluster(final QAsnReflecterCluster arg)
    {
        this.enableReflecterCluster = arg.enableReflecterCluster;

        this.valueType = arg.valueType;

        // arg.value is dereferenced without a check, so arg must have value set; the copy gives
        // this object its own bytes.
        this.value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, this.value, 0, arg.value.length);

        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null)
        {
            // Integer is immutable, so the reference is shared instead of copied.
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        // The three mandatory fields go out untagged in this order, which deserialize reads back
        // positionally.
        enc.serializeInteger(BigInteger.valueOf(enableReflecterCluster));

        enc.serializeInteger(BigInteger.valueOf(valueType));

        enc.serializeOctetString(value);

        // Each optional field is written only when non-null, under tag 0 or 1, and these numbers
        // must match the checks in deserialize.
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        if (poCompOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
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
            enableReflecterCluster = numericValueExternal.intValue();
        }

        numericValueExternal = dec.deserializeInteger();
        if (null != numericValueExternal)
        {
            valueType = numericValueExternal.intValue();
        }

        value = dec.deserializeOctetString();

        // An optional field is read only when isNextOptional reports false for its tag; otherwise
        // it keeps its current value, which can be left over when an object is decoded twice.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Set to 0 first, so a null integer from the decoder still leaves poCompOperMask
            // present with value 0.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            numericValueExternal = dec.deserializeInteger();
            if (null != numericValueExternal)
            {
                poCompOperMask = numericValueExternal.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Mandatory fields always print; optional ones print only when non-null, and poCompOperMask,
     * as the last field, ends its line without a comma.
     */
    public void print(final PrintStream os, final int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("enableReflecterCluster = ");
        os.print(enableReflecterCluster);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("valueType = ");
        os.print(valueType);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("value = ");
        os.print(FStruFormat.convertToString(value));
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
        if (poCompOperMask != null)
        {
            for (ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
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
        // Output is collected in memory; closing the stream flushes it before the bytes are turned
        // into a string in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** enableReflecterCluster. */
    public int enableReflecterCluster; /* mand. */
    /** valueType. */
    public int valueType; /* mand. */
    /** value. */
    public byte[] value; /* mand. */
    /** poExAttrList. */
    public QAsnNVSList poExAttrList; /* opt. */
    /** poCompOperMask. */
    public Integer poCompOperMask; /* opt. */
}
