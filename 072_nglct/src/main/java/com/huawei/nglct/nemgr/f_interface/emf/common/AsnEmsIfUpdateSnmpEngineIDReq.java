/*
 * Carries a device number and an engine ID byte string, encoded as a sequence holding an integer
 * followed by an octet string. deserialize reads them back in the same order, print writes both as
 * indented text, and the copy constructor gives the copy its own byte array.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The asn file name: AsnEmsIfUpdateSnmpEngineIDReq
 */
@Deprecated
public class AsnEmsIfUpdateSnmpEngineIDReq implements FStruct {

    public int iDevID;

    /**
     * The engine ID is treated as raw bytes: it is encoded as an octet string and printed through
     * FormatedOutputStream.
     */
    public byte[] strEngineID;

    public AsnEmsIfUpdateSnmpEngineIDReq() {
    }

    public AsnEmsIfUpdateSnmpEngineIDReq(AsnEmsIfUpdateSnmpEngineIDReq arg) {
        iDevID = arg.iDevID;
        // A new array is filled from arg, so changing bytes in one object does not affect the
        // other.
        strEngineID = new byte[arg.strEngineID.length];
        System.arraycopy(arg.strEngineID, 0, strEngineID, 0, arg.strEngineID.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strEngineID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeIntegerAsInt();
        // The decoder supplies the array, which replaces strEngineID rather than being copied into
        // the old array.
        strEngineID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfUpdateSnmpEngineIDReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strEngineID = ");
        try {
            // If writing the bytes throws IOException, placeholder text is printed instead and the
            // rest of the output still follows.
            new FormatedOutputStream(os).write(strEngineID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
