/*
 * LicenseApplyInfo holds four byte-array members and turns them into an encoded sequence and back
 * through the FStruct Encoder and Decoder, and it also prints them as indented text. serialize and
 * deserialize visit the members in the same fixed order: feature, item, the optional subitem, then
 * value. Both methods must keep that order in step. subitem is the only optional member. It is
 * written only when it is non-null, under an implicit tag built from (2, 0), and it is read back
 * only when the decoder reports that tag. print, toString and the copy constructor follow the same
 * layout.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class LicenseApplyInfo implements FStruct
{
    public byte[] feature;

    public byte[] item;

    /**
     * Null marks subitem as absent, so it is left out of both the encoding and the printed text.
     */
    public byte[] subitem = null;

    public byte[] value;

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies the open sequence and must be handed to finishedBy after
        // the last member is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(feature);
        enc.serializeOctetString(item);
        {
            if (subitem != null)
            {
                // The implicit tag is set just before the write so that it applies to subitem
                // alone; it lets the decoder tell subitem apart from value, which is also an octet
                // string.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(subitem);
            }
        }
        enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        feature = dec.deserializeOctetString();
        item = dec.deserializeOctetString();
        {
            // subitem is decoded only when isNextOptional returns false for this tag; otherwise it
            // keeps its current value, which is null on a new object.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
            {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                subitem = dec.deserializeOctetString();
            }
        }
        value = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Member lines are indented by indent + 2 spaces and the closing brace by indent; the brace
     * gets no newline, so a caller can follow it with a comma.
     */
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
     * Each array is newly allocated and copied, so later edits to arg's arrays do not reach this
     * object; feature, item and value must be non-null here, or reading their length throws
     * NullPointerException.
     */
    public LicenseApplyInfo(LicenseApplyInfo arg)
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
    }

    public LicenseApplyInfo()
    {
    }
}
