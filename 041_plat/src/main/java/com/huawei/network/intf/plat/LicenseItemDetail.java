/*
 * LicenseItemDetail encodes a sequence made of one required LicenseItemInfoEx followed by two
 * optional lists of AsnPara. Each optional list is written only when non-null, under its own
 * implicit tag: detailInfo uses (2, 0) and expandInfo uses (2, 1). The distinct tags let the
 * decoder tell which lists are present. Every operation delegates to the nested types: serialize,
 * deserialize, print and the copy constructor each call the matching method of itemInfo and of
 * whichever lists exist.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class LicenseItemDetail implements FStruct
{
    /**
     * itemInfo is created up front so that deserialize can fill it in place, and serialize and
     * print can call it without a null check.
     */
    public LicenseItemInfoEx itemInfo = new LicenseItemInfoEx();

    /**
     * Null means the list is absent; deserialize creates one only when its tag is reported.
     */
    public LicenseItemDetailSeqOf detailInfo = null;

    public LicenseItemDetailSeqOf1 expandInfo = null;

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        itemInfo.serialize(enc);
        {
            if (detailInfo != null)
            {
                // The two lists carry different tags, (2, 0) and (2, 1), so that either one can be
                // left out without the other being mistaken for it.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                detailInfo.serialize(enc);
            }
        }
        {
            if (expandInfo != null)
            {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                expandInfo.serialize(enc);
            }
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        itemInfo.deserialize(dec);
        {
            if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
            {
                // A new list is built before decoding, so decoded elements are never appended to a
                // list held from earlier.
                detailInfo = new LicenseItemDetailSeqOf();
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                detailInfo.deserialize(dec);
            }
        }
        {
            if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
            {
                expandInfo = new LicenseItemDetailSeqOf1();
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                expandInfo.deserialize(dec);
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("itemInfo = ");
        // The nested value is printed with indent + 2, so its own member lines sit one level
        // deeper than this object's.
        itemInfo.print(os, indent + 2);
        os.println(',');
        if (detailInfo != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("detailInfo = ");
            detailInfo.print(os, indent + 2);
            os.println(',');
        }
        if (expandInfo != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("expandInfo = ");
            expandInfo.print(os, indent + 2);
            os.println();
        }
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

    public LicenseItemDetail(LicenseItemDetail arg)
    {
        // itemInfo and each present list are copied through their own copy constructors; the list
        // copies still share their AsnPara elements with arg.
        this.itemInfo = new LicenseItemInfoEx(arg.itemInfo);
        if (arg.detailInfo != null)
        {
            this.detailInfo = new LicenseItemDetailSeqOf(arg.detailInfo);
        }
        if (arg.expandInfo != null)
        {
            this.expandInfo = new LicenseItemDetailSeqOf1(arg.expandInfo);
        }
    }

    public LicenseItemDetail()
    {
    }
}
