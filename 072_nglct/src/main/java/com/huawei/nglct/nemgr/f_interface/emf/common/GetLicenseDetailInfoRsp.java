/*
 * Carries a response made of an integer result and an optional list of used license detail
 * entries, encoded as one sequence. A null licenseDetailInfo means the list is left out, and then
 * serialize writes only result. deserialize creates the list only when isNextOptional returns
 * false for the tag built from (0, 16). print follows the same rule and shows the list only when
 * it is present.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetLicenseDetailInfoRsp implements FStruct
{
    public int result;

    public GetLicenseDetailInfoRspSeqOf licenseDetailInfo;

    public GetLicenseDetailInfoRsp()
    {
        // Null marks the list as absent. deserialize leaves it null when the optional check skips
        // it, so a fresh instance still reports absence after decoding.
        licenseDetailInfo = null;
    }

    public GetLicenseDetailInfoRsp(GetLicenseDetailInfoRsp arg)
    {
        result = arg.result;
        // A null list stays null in the copy. Otherwise a new list object is built, and it holds
        // the same element objects as the source.
        licenseDetailInfo = arg.licenseDetailInfo == null ? null
                : new GetLicenseDetailInfoRspSeqOf(arg.licenseDetailInfo);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seqNr = enc.serializeSequence();

        enc.serializeInteger(result);
        if (licenseDetailInfo != null)
        {
            licenseDetailInfo.serialize(enc);
        }

        enc.finishedBy(seqNr);
    }

    /**
     * 解码
     *
     * @param dec dec
     * @exception FStruException FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seqNr = dec.deserializeSequence();

        result = dec.deserializeIntegerAsInt();
        // No setNextImplicit call comes before this list, unlike the optional lists in
        // GetLicenseItemReq, GetLicenseItemReqEx and GetLicenseItemRspEx, which set an implicit
        // tag first.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16)))
        {
            licenseDetailInfo = new GetLicenseDetailInfoRspSeqOf();
            licenseDetailInfo.deserialize(dec);
        }

        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: GetLicenseDetailInfoRsp --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        // When the list is absent, the output is the result line with its trailing comma, then a
        // blank line, then the closing brace.
        if (licenseDetailInfo != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("licenseDetailInfo = ");
            licenseDetailInfo.print(os, indent + 2);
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
