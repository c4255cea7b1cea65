/*
 * Carries an integer result and an optional GetLicenseNameInfoRspSeqOf list, and turns them into
 * one encoded sequence or reads them back. iResult is always encoded first. licenseNameInfo
 * follows only when it is non-null, marked with an implicit tag built from (2, 0). On decode the
 * same tag decides whether the list is present. print lists the fields with indentation, and
 * toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetLicenseNameInfoRsp implements FStruct {
    // Data members --------------------------------------------------------------
    public BigInteger iResult;
    /**
     * Null stands for the list being absent. Both serialize and print skip it in that case.
     */
    public GetLicenseNameInfoRspSeqOf licenseNameInfo = null;

    // Constructors --------------------------------------------------------------
    public GetLicenseNameInfoRsp() {
    }

    public GetLicenseNameInfoRsp(GetLicenseNameInfoRsp arg) {
        iResult = arg.iResult;


        // Only the list container is duplicated; its elements are the same objects as in arg.
        if (arg.licenseNameInfo != null) {
            this.licenseNameInfo = new GetLicenseNameInfoRspSeqOf(arg.licenseNameInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iResult);


        if (licenseNameInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            licenseNameInfo.serialize(enc);
        }


        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iResult = dec.deserializeInteger();


        // isNextOptional must return false for the list to be decoded. If it returns true,
        // licenseNameInfo is not reset, so an instance reused for decoding may keep a list from an
        // earlier message.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            licenseNameInfo = new GetLicenseNameInfoRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            licenseNameInfo.deserialize(dec);
        }


        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iResult = ");

        // Printing needs a non-null iResult, since toString is called on it without a check.
        os.print(iResult.toString());

        os.println(',');

        if (licenseNameInfo != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("licenseNameInfo = ");

            licenseNameInfo.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
} // End GetLicenseNameInfoRsp
