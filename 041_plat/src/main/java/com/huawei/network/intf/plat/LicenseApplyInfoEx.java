/*
 * LicenseApplyInfoEx carries the same four byte-array members as the plain apply info, with a
 * BigInteger result added at the end, and converts them to and from an encoded sequence through
 * the FStruct Encoder and Decoder. The encode and decode paths walk feature, item, the optional
 * subitem, value and result in one fixed order. subitem is written only when non-null, under an
 * implicit tag built from (2, 0), and read only when the decoder reports that tag. print and
 * toString render the same fields as indented text, and the copy constructor duplicates them.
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

public class LicenseApplyInfoEx implements FStruct
{
    public byte[] feature;

    public byte[] item;

    public byte[] subitem = null;

    public byte[] value;

    /**
     * result is encoded as an integer after value; print calls toString on it, so it must be set
     * before the object is printed or converted to a string.
     */
    public BigInteger result;

    public void serialize(Encoder enc) throws FStruException
    {
        // The sequence number opened here is closed by finishedBy only after result, so every
        // member, including the trailing integer, lands inside the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(feature);
        enc.serializeOctetString(item);
        {
            if (subitem != null)
            {
                // The tag is set immediately before subitem so that it labels only that field and
                // not value.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(subitem);
            }
        }
        enc.serializeOctetString(value);
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        feature = dec.deserializeOctetString();
        item = dec.deserializeOctetString();
        {
            // If isNextOptional returns true, subitem is skipped and the decoder goes straight on
            // to value.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
            {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                subitem = dec.deserializeOctetString();
            }
        }
        value = dec.deserializeOctetString();
        result = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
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
        if (subitem != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("subitem = ");
            os.print(FStruFormat.convertToString(subitem));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("value = ");
        os.print(FStruFormat.convertToString(value));
        // A comma follows value here, unlike in the plain apply info, because result is printed
        // after it.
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
     * Byte arrays are deep-copied; feature, item and value must be non-null.
     */
    public LicenseApplyInfoEx(LicenseApplyInfoEx arg)
    {
        this.feature = new byte[arg.feature.length];
        System.arraycopy(arg.feature, 0, this.feature, 0, arg.feature.length);
        this.item = new byte[arg.item.length];
        System.arraycopy(arg.item, 0, this.item, 0, arg.item.length);
        if (arg.subitem != null)
        {
            this.subitem = new byte[arg.subitem.length];
            System.arraycopy(arg.subitem, 0, this.subitem, 0, arg.subitem.length);
        }
        this.value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, this.value, 0, arg.value.length);
        // BigInteger is immutable, so sharing the reference gives the same effect as a copy.
        this.result = arg.result;
    }

    public LicenseApplyInfoEx()
    {
    }
}
