/*
 * LicenseItemInfo describes an item as an optional product name followed by feature and item byte
 * arrays and two BigInteger members, value and result. It converts them to and from an encoded
 * sequence through the FStruct Encoder and Decoder. product comes first and is optional: it is
 * written only when non-null, under an implicit tag built from (2, 0), and read only when the
 * decoder reports that tag. The rest follow in a fixed order that serialize and deserialize must
 * keep the same. print, toString and the copy constructor follow this layout.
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

public class LicenseItemInfo implements FStruct
{
    /**
     * Null means product is absent from the encoding and from the printed text.
     */
    public byte[] product = null;

    public byte[] feature;

    public byte[] item;

    public BigInteger value;

    public BigInteger result;

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        {
            if (product != null)
            {
                // Because product is the first member, setting its tag here keeps the decoder from
                // taking it for feature, the octet string that follows.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(product);
            }
        }
        enc.serializeOctetString(feature);
        enc.serializeOctetString(item);
        // Both BigIntegers are encoded as integers in the order value, then result, so deserialize
        // must read them in that same order.
        enc.serializeInteger(value);
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        {
            // When isNextOptional returns true, product stays as it was and decoding goes straight
            // on to feature.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
            {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                product = dec.deserializeOctetString();
            }
        }
        feature = dec.deserializeOctetString();
        item = dec.deserializeOctetString();
        value = dec.deserializeInteger();
        result = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * value and result are printed through toString, so both must be non-null before print or
     * toString is called.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (product != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("product = ");
            os.print(FStruFormat.convertToString(product));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("feature = ");
        os.print(FStruFormat.convertToString(feature));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("item = ");
        os.print(FStruFormat.convertToString(item));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("value = ");
        os.print(value.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        os.print(result.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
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

    /**
     * product, feature and item are deep-copied when present, and feature and item must be
     * non-null; value and result are immutable BigIntegers, so their references are shared.
     */
    public LicenseItemInfo(LicenseItemInfo arg)
    {
        if (arg.product != null)
        {
            this.product = new byte[arg.product.length];
            System.arraycopy(arg.product, 0, this.product, 0, arg.product.length);
        }
        this.feature = new byte[arg.feature.length];
        System.arraycopy(arg.feature, 0, this.feature, 0, arg.feature.length);
        this.item = new byte[arg.item.length];
        System.arraycopy(arg.item, 0, this.item, 0, arg.item.length);
        this.value = arg.value;
        this.result = arg.result;
    }

    public LicenseItemInfo()
    {
    }
}
