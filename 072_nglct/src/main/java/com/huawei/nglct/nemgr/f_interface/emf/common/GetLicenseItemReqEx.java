/*
 * Encodes a request with an optional list of LicenseItemInfoEx entries and an optional integer
 * getFlag as one sequence. Absence is marked by null for the list and by -1 for getFlag. serialize
 * writes each present field after setNextImplicit with tag (2, 0) or (2, 1). deserialize reads
 * them back in that order, decoding a field only when isNextOptional returns false for its tag.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetLicenseItemReqEx implements FStruct
{

    public GetLicenseItemReqExSeqOf licenseItemList;

    /**
     * 查询标识，-1 表示不编码
     *
     */
    public int getFlag;

    public GetLicenseItemReqEx()
    {
        licenseItemList = null;
        // -1 is the sentinel for absent, so a new request sends no getFlag until a value is
        // assigned.
        getFlag = -1;
    }

    public GetLicenseItemReqEx(GetLicenseItemReqEx arg)
    {
        licenseItemList = arg.licenseItemList == null ? null
                : new GetLicenseItemReqExSeqOf(arg.licenseItemList);
        // The list copy is a new object that shares the source's LicenseItemInfoEx elements.
        // getFlag is copied by value, including the sentinel.
        getFlag = arg.getFlag;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int SeqNr = enc.serializeSequence();

        if (licenseItemList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            licenseItemList.serialize(enc);
        }
        // Only exactly -1 is skipped. A getFlag of 0 or -2 is encoded, so -1 can never be sent as
        // a real value.
        if (getFlag != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(getFlag);
        }

        enc.finishedBy(SeqNr);
    }

    /**
     * 解码
     *
     * @param dec dec
     * @exception FStruException FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int SeqNr = dec.deserializeSequence();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            licenseItemList = new GetLicenseItemReqExSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            licenseItemList.deserialize(dec);
        }
        // When the flag is absent, getFlag keeps its current value, which is -1 on an instance
        // made by the default constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            getFlag = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(SeqNr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted;

        os.println("-- asn file name: GetLicenseItemReqEx --");

        nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        if (licenseItemList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("licenseItemList = ");

            licenseItemList.print(os, indent + 2);
        }
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        // Printing uses the same -1 test as serialize, so the printed fields match what would be
        // encoded.
        if (getFlag != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("getFlag = ");

            os.print(getFlag);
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
