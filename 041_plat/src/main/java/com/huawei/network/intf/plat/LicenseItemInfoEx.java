/*
 * Holds one license item record as a tagged sequence and moves it between memory, an encoder and a
 * decoder. Every member is optional except feature, which is written without a tag between
 * productDesc and item. Each optional member carries an implicit tag built by buildTag, and a null
 * member is simply left out of the encoding. serialize and deserialize walk the members in the
 * same fixed order, so a change to one must be made to the other. print renders the same members
 * as an indented text block, and toString captures that text into a string.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class LicenseItemInfoEx implements FStruct 
{
    public byte[] productName = null;

    public byte[] productDesc = null;

    /**
     * Required member: serialize, print and the copy constructor all use it without a null check,
     * so it must be set before any of them is called.
     */
    public byte[] feature;

    public byte[] item = null;

    /**
     * Integer members are BigInteger, which is immutable, so the copy constructor shares the same
     * instance rather than copying it.
     */
    public BigInteger type = null;

    public BigInteger hasDetail = null;

    public byte[] maxValue = null;

    public byte[] usedValue = null;

    public byte[] name = null;

    public BigInteger result = null;

    public LicenseItemInfoEx()
    {

    }

    /**
     * Makes an independent copy. Each non-null byte array is cloned into a new array of the same
     * length, so later edits to either object do not show in the other, while null members stay
     * null. arg.feature must not be null.
     */
    public LicenseItemInfoEx(LicenseItemInfoEx arg)
    {
        if (arg.productName != null)
        {
            productName = new byte[arg.productName.length];

            System.arraycopy(arg.productName,
                             0,
                             productName,
                             0,
                             arg.productName.length);
        }

        if (arg.productDesc != null)
        {
            productDesc = new byte[arg.productDesc.length];

            System.arraycopy(arg.productDesc,
                             0,
                             productDesc,
                             0,
                             arg.productDesc.length);
        }

        this.feature = new byte[arg.feature.length];

        System.arraycopy(arg.feature, 0, this.feature, 0, arg.feature.length);

        if (arg.item != null)
        {
            this.item = new byte[arg.item.length];

            System.arraycopy(arg.item, 0, this.item, 0, arg.item.length);
        }

        if (arg.type != null)
        {
            this.type = arg.type;
        }

        if (arg.hasDetail != null)
        {
            this.hasDetail = arg.hasDetail;
        }

        if (arg.maxValue != null)
        {
            this.maxValue = new byte[arg.maxValue.length];

            System.arraycopy(arg.maxValue,
                             0,
                             this.maxValue,
                             0,
                             arg.maxValue.length);
        }

        if (arg.usedValue != null)
        {
            this.usedValue = new byte[arg.usedValue.length];

            System.arraycopy(arg.usedValue,
                             0,
                             this.usedValue,
                             0,
                             arg.usedValue.length);
        }

        if (arg.name != null)
        {
            this.name = new byte[arg.name.length];

            System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
        }

        if (arg.result != null)
        {
            this.result = arg.result;
        }
    }

    /** 
     * {@inheritDoc}
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Opens the enclosing sequence. The returned number identifies it and is handed to
        // finishedBy at the end to close this same sequence, which matters when structures nest.
        int seq_nr = enc.serializeSequence();

        if (productName != null)
        {
            // setNextImplicit applies the tag to the next element written. It must therefore come
            // immediately before that element's serialize call, and only when the element is
            // actually written.
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(productName);
        }

        if (productDesc != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(productDesc);
        }

        // feature gets no implicit tag, so it is written with the encoder's default octet string
        // tag; deserialize reads it purely by its position.
        enc.serializeOctetString(feature);

        if (item != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(item);
        }

        if (type != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(type);
        }

        if (hasDetail != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(hasDetail);
        }

        if (maxValue != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(maxValue);
        }

        if (usedValue != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(usedValue);
        }

        if (name != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(name);
        }

        if (result != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(result);
        }

        enc.finishedBy(seq_nr);
    }

    /** 
     * {@inheritDoc}
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads members in the same order serialize writes them. Each optional member is read only
        // when isNextOptional returns false for its tag; otherwise it is left as it was. That is
        // null on a freshly constructed object, but a leftover value if this object is reused.
        int seq_nr = dec.deserializeSequence();

        if (!(dec.isNextOptional(Decoder.buildTag(2, 7))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));

            this.productName = dec.deserializeOctetString();
        }

        if (!(dec.isNextOptional(Decoder.buildTag(2, 8))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 8));

            this.productDesc = dec.deserializeOctetString();
        }

        // feature is read unconditionally at this position, right after the optional productDesc
        // check, with no tag set.
        this.feature = dec.deserializeOctetString();

        if (!(dec.isNextOptional(Decoder.buildTag(2, 0))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            this.item = dec.deserializeOctetString();
        }

        if (!(dec.isNextOptional(Decoder.buildTag(2, 1))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            this.type = dec.deserializeInteger();
        }

        if (!(dec.isNextOptional(Decoder.buildTag(2, 2))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));

            this.hasDetail = dec.deserializeInteger();
        }

        if (!(dec.isNextOptional(Decoder.buildTag(2, 3))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));

            this.maxValue = dec.deserializeOctetString();
        }

        if (!(dec.isNextOptional(Decoder.buildTag(2, 4))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));

            this.usedValue = dec.deserializeOctetString();
        }

        if (!(dec.isNextOptional(Decoder.buildTag(2, 5))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));

            this.name = dec.deserializeOctetString();
        }

        if (!(dec.isNextOptional(Decoder.buildTag(2, 6))))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));

            this.result = dec.deserializeInteger();
        }

        // Closes the sequence opened at the start, using the number it returned.
        dec.finishedBy(seq_nr);
    }

    /** 
     * {@inheritDoc}
     */
    public void print(java.io.PrintStream os, int indent)
    {
        // The header has no leading indent because the caller has already placed the cursor, for
        // example right after 'name = ' in an enclosing print.
        os.println("{ -- SEQUENCE --");

        if (productName != null)
        {
            // Each member line is indented by indent + 2 spaces; with indent 2, a member line
            // starts with 4 spaces and the closing brace with 2.
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("productName = ");
            os.print(FStruFormat.convertToString(productName));
            os.println(',');
        }

        if (productDesc != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("productDesc = ");
            os.print(FStruFormat.convertToString(productDesc));
            os.println(',');
        }

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("feature = ");
        os.print(FStruFormat.convertToString(feature));
        os.println(',');

        if (item != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("item = ");
            os.print(FStruFormat.convertToString(item));
            os.println(',');
        }

        if (type != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("type = ");
            os.print(type.toString());
            os.println(',');
        }

        if (hasDetail != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("hasDetail = ");
            os.print(hasDetail.toString());
            os.println(',');
        }

        if (maxValue != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("maxValue = ");
            os.print(FStruFormat.convertToString(maxValue));
            os.println(',');
        }

        if (usedValue != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("usedValue = ");
            os.print(FStruFormat.convertToString(usedValue));
            os.println(',');
        }

        if (name != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("name = ");
            os.print(FStruFormat.convertToString(name));
            os.println(',');
        }

        if (result != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            // result is the last member, so its line ends with a bare newline instead of a comma.
            os.print("result = ");
            os.print(result.toString());
            os.println();
        }

        // The closing brace is printed at the caller's indent with no newline, leaving the
        // separator (comma or newline) to the enclosing printer.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    /** 
     * {@inheritDoc}
     */
    public void print(java.io.PrintStream os)
    {
        // Top-level print starts at indent 0, so member lines get 2 spaces.
        print(os, 0);
    }

    /** 
     * {@inheritDoc}
     */
    public String toString()
    {
        // Renders print output into an in-memory buffer. Closing the PrintStream flushes it before
        // the bytes are turned into a string with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
