/*
 * Represents a response with an integer iResult and an optional list of LicenseItemInfoEx entries,
 * encoded as one sequence. iResult is always written and read first. The list follows only when it
 * is non-null, under setNextImplicit with tag (2, 0). deserialize decodes the list only when
 * isNextOptional returns false for that tag. A null list means none was sent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetLicenseItemRspEx implements FStruct
{
    public int iResult;

    public GetLicenseItemRspExSeqOf licenseItemList;

    public GetLicenseItemRspEx()
    {
        // Null is the absent state that serialize and print test for. deserialize replaces it only
        // when the list is present.
        licenseItemList = null;
    }

    public GetLicenseItemRspEx(GetLicenseItemRspEx arg)
    {
        iResult = arg.iResult;
        // A non-null list is rebuilt as a new list object that holds the source's element objects.
        licenseItemList = arg.licenseItemList == null ? null
                : new GetLicenseItemRspExSeqOf(arg.licenseItemList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int SeqNr = enc.serializeSequence();

        // iResult has no presence check and comes before the optional list. deserialize reads it
        // in the same position.
        enc.serializeInteger(iResult);
        if (licenseItemList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            licenseItemList.serialize(enc);
        }

        enc.finishedBy(SeqNr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int SeqNr = dec.deserializeSequence();

        iResult = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            licenseItemList = new GetLicenseItemRspExSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            licenseItemList.deserialize(dec);
        }

        dec.finishedBy(SeqNr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("-- asn file name: GetLicenseItemRspEx --");

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iResult = ");

        os.print(iResult);
        os.println(',');
        // With no list, the output ends with the iResult line and its comma, then a blank line and
        // the closing brace. For iResult 0 at indent 0, that line is '  iResult = 0,'.
        if (licenseItemList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("licenseItemList = ");

            licenseItemList.print(os, indent + 2);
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
