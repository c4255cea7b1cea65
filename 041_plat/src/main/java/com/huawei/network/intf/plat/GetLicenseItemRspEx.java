/*
 * Pairs an integer result with an optional list of LicenseItemInfoEx entries and encodes or
 * decodes them as one sequence. The result is always written first. The list is written only when
 * non-null, under an implicit tag built from (2, 0), and deserialize checks the same tag to decide
 * whether to read it. The two sides must keep this order and this tag in step.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetLicenseItemRspEx implements FStruct {
    // Data members --------------------------------------------------------------
    public BigInteger iResult;
    /**
     * Null means the list is absent. It is then left out of the encoded form and out of the print
     * output.
     */
    public GetLicenseItemRspExSeqOf licenseItemList = null;

    // Constructors --------------------------------------------------------------
    public GetLicenseItemRspEx() {
    }

    public GetLicenseItemRspEx(GetLicenseItemRspEx arg) {
        iResult = arg.iResult;


        // A new list container is built, but its elements are shared with arg. A null list stays
        // null.
        if (arg.licenseItemList != null) {
            this.licenseItemList = new GetLicenseItemRspExSeqOf(arg.licenseItemList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iResult);


        if (licenseItemList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            licenseItemList.serialize(enc);
        }


        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iResult = dec.deserializeInteger();


        // The list is read only when isNextOptional returns false for this tag. Otherwise
        // licenseItemList keeps its current value, so a reused instance can still carry an earlier
        // list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            licenseItemList = new GetLicenseItemRspExSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            licenseItemList.deserialize(dec);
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

        // iResult must be set before printing, because toString is called on it directly.
        os.print(iResult.toString());

        os.println(',');

        if (licenseItemList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("licenseItemList = ");

            licenseItemList.print(os, indent + 2);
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
} // End GetLicenseItemRspEx
