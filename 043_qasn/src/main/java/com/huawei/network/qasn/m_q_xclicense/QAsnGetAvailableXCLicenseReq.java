/*
 * Wraps a single octet string in a one-member sequence for encoding and decoding, with print and
 * toString giving a readable form built from the formatted bytes.
 */
package com.huawei.network.qasn.m_q_xclicense;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetAvailableXCLicenseReq implements FStruct {

    /* Get available XC license request */
    public byte[] xcLicenseItem;

    public QAsnGetAvailableXCLicenseReq() {
    }

    /**
     * Makes a full copy of the byte array, so later writes to either object's array don't reach
     * the other. arg.xcLicenseItem must be non-null, or reading its length throws
     * NullPointerException.
     */
    public QAsnGetAvailableXCLicenseReq(QAsnGetAvailableXCLicenseReq arg) {
        xcLicenseItem = new byte[arg.xcLicenseItem.length];
        System.arraycopy(arg.xcLicenseItem,0,xcLicenseItem,0,arg.xcLicenseItem.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(xcLicenseItem);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The array returned by the decoder replaces the field outright rather than being copied
        // into an existing buffer.
        xcLicenseItem = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("xcLicenseItem = ");
        os.print(FStruFormat.convertToString(xcLicenseItem));
        os.println();
        for (int ii=0; ii < indent; ii++) {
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
        return baos.toString();
    }

}
