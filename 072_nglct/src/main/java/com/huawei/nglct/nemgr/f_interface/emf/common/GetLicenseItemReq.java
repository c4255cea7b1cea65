/*
 * Builds a request with two optional lists of LicenseItemInfo entries, maxItemCountList and
 * funcList, encoded as one sequence. Each list is written only when it is non-null, and
 * setNextImplicit is called before it with that list's own tag: (2, 0) for maxItemCountList and
 * (2, 1) for funcList. deserialize checks the same tags in the same order with isNextOptional.
 * When that returns false, it allocates the list, sets the same implicit tag and decodes it. If
 * both lists are null, the sequence is written with no fields.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetLicenseItemReq implements FStruct
{
    /**
     * 最大条目数
     *
     */
    public GetLicenseItemReqSeqOf maxItemCountList;

    /**
     * 功能列表
     *
     */
    public GetLicenseItemReqSeqOf1 funcList;

    /**
     * Both lists start null, which means absent. deserialize allocates only the lists it actually
     * decodes.
     */
    public GetLicenseItemReq()
    {
        maxItemCountList = null;
        funcList = null;
    }

    public GetLicenseItemReq(GetLicenseItemReq arg)
    {
        // Each non-null list becomes a new list object that holds the same LicenseItemInfo objects
        // as the source.
        maxItemCountList = arg.maxItemCountList == null ? null
                : new GetLicenseItemReqSeqOf(arg.maxItemCountList);
        funcList = arg.funcList == null ? null
                : new GetLicenseItemReqSeqOf1(arg.funcList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int SeqNr = enc.serializeSequence();

        // The tag set here must match the one deserialize checks for this field. The order, (2, 0)
        // before (2, 1), must be kept the same on both sides.
        if (maxItemCountList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            maxItemCountList.serialize(enc);
        }
        if (funcList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            funcList.serialize(enc);
        }

        enc.finishedBy(SeqNr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int SeqNr = dec.deserializeSequence();

        // Fields are checked in the same order serialize writes them. When a check returns true,
        // the field is left as it was, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            maxItemCountList = new GetLicenseItemReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            maxItemCountList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            funcList = new GetLicenseItemReqSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            funcList.deserialize(dec);
        }

        dec.finishedBy(SeqNr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted;

        os.println("-- asn file name: GetLicenseItemReq --");

        nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        // A list's line appears only when that list is non-null. It is printed at indent + 2, and
        // the nested list's own print handles its entries.
        if (maxItemCountList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("maxItemCountList = ");

            maxItemCountList.print(os, indent + 2);
        }
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        if (funcList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("funcList = ");

            funcList.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
