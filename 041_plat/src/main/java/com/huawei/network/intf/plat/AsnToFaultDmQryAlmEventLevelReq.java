/*
 * Holds one integer user ID and carries it as a one-field sequence. serialize and deserialize move
 * it between an opened sequence and the matching finishedBy call, and print and toString render it
 * as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnToFaultDmQryAlmEventLevelReq implements FStruct {
    public BigInteger uUserID;

    public AsnToFaultDmQryAlmEventLevelReq() {
    }

    public AsnToFaultDmQryAlmEventLevelReq(AsnToFaultDmQryAlmEventLevelReq arg) {
        uUserID = arg.uUserID;
    }

    /**
     * The number from serializeSequence is handed back to finishedBy to close the same sequence.
     * Any field added between them must be written in the same order that deserialize reads it.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(uUserID);
        enc.finishedBy(seq_nr);
    }

    /**
     * uUserID is replaced by whatever integer the decoder yields. The sequence number is passed to
     * finishedBy so the decoder ends on the sequence it opened.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        uUserID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * uUserID must be non-null because toString is called on it. With indent 0 and uUserID 5, the
     * output is '{ -- SEQUENCE --', then '  uUserID = 5', then '}' with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("uUserID = ");
        os.print(uUserID.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Reuses print with indent 0, captured through an in-memory stream. Closing the PrintStream
     * flushes it before the bytes are turned into a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
