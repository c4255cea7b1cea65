/*
 * Carries a user id, a device id and a device name, encoding them as one sequence in that order
 * and decoding them in the same order. print dumps the three fields in the indented text layout
 * used by the other records here.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDelDevReq implements FStruct {

    public int iUserID;
    public int iDevID;
    public byte[] strDevName;

    public AsnDelDevReq() {
    }

    public AsnDelDevReq(AsnDelDevReq arg) {
        iUserID = arg.iUserID;
        iDevID = arg.iDevID;
        // The name bytes are copied into a new array, so arg's strDevName must be non-null, and
        // the copy does not share it.
        strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The two ints come before the octet string, and deserialize reads them in exactly this
        // order; the number from serializeSequence is what finishedBy closes.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iUserID);

        enc.serializeInteger(iDevID);

        enc.serializeOctetString(strDevName);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iUserID = dec.deserializeIntegerAsInt();
        iDevID = dec.deserializeIntegerAsInt();

        strDevName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDelDevReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevName = ");
        try {
            new FormatedOutputStream(os).write(strDevName);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // strDevName is the last field, so its line ends without a comma before the closing brace.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
