/*
 * Models a request with no members: it encodes and decodes an empty sequence and prints an empty
 * sequence block.
 */
package com.huawei.nglct.jni;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnJNIGetAllMPIDReq implements FStruct {

    public AsnJNIGetAllMPIDReq() {
    }

    /**
     * Nothing to copy, since the type has no fields.
     */
    public AsnJNIGetAllMPIDReq(final AsnJNIGetAllMPIDReq arg) {

    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // With indent 4 the output is the header line, four spaces, then '}' with no newline after
        // it.
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    public void serialize(final Encoder asn1encoder) throws FStruException {
        int seq_nr = asn1encoder.serializeSequence();

        asn1encoder.finishedBy(seq_nr);
    }

}
