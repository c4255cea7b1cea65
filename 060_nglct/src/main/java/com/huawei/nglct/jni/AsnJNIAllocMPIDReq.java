/*
 * Models a request holding one integer count and converts it to and from the FStruct encoding as a
 * single-member sequence, with a text dump for logging; serialize and deserialize must walk the
 * members in the same order.
 */
package com.huawei.nglct.jni;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 request for allocating MPIDs.
 */
public class AsnJNIAllocMPIDReq implements FStruct {

    /**
     * Encoded as an integer; print calls toString on it, so it must be set before printing.
     */
    public BigInteger allocNum;

    public AsnJNIAllocMPIDReq() {
    }

    public AsnJNIAllocMPIDReq(final AsnJNIAllocMPIDReq arg) {
        this.allocNum = arg.allocNum;
    }

    public void deserialize(final Decoder dec) throws FStruException {
        // The sequence handle returned here is passed to finishedBy to close the same sequence.
        int seq_nr = dec.deserializeSequence();
        this.allocNum = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("allocNum = ");
        os.print(this.allocNum.toString());
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    public void serialize(final Encoder asn1encoder) throws FStruException {
        int seq_nr = asn1encoder.serializeSequence();
        asn1encoder.serializeInteger(this.allocNum);
        asn1encoder.finishedBy(seq_nr);
    }
}
