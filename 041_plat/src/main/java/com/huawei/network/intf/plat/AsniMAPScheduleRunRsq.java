/*
 * Carries a reply made of an integer result and a byte-string reason, and writes or reads it as
 * one encoded sequence. serialize and deserialize handle result before reason, and both sides must
 * keep that order for a round trip. print gives an indented text view, which toString collects
 * into a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  Represents the ASN.1 type AsniMAPScheduleRunRsq
 *  
 */
public class AsniMAPScheduleRunRsq implements FStruct {

    /** INTEGER AsniMAPScheduleRunRsq.result */
    public BigInteger result;

    /** OCTET STRING AsniMAPScheduleRunRsq.reason */
    public byte[] reason;

    /** Create an initialized instance */
    public AsniMAPScheduleRunRsq() {
    }

    /** Create a deep copy */
    public AsniMAPScheduleRunRsq(AsniMAPScheduleRunRsq arg) {
        // result is shared, since BigInteger is immutable. reason is copied into a fresh array,
        // and arg.reason must be non-null because its length is read.
        result = arg.result;
        reason = new byte[arg.reason.length];
        System.arraycopy(arg.reason, 0, reason, 0, arg.reason.length);
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        // The number from opening the sequence is passed to finishedBy after both fields, closing
        // that same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.serializeOctetString(reason);
        enc.finishedBy(seq_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads result and then reason, mirroring serialize. The value returned by finishedBy is
        // ignored.
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeInteger();
        reason = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        // With indent 0, a result of 0 prints '{ -- SEQUENCE --', then '  result = 0,', then the
        // reason line and a closing '}' without a newline. result must be non-null, because
        // toString is called on it.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(result.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("reason = ");
        os.print(FStruFormat.convertToString(reason));
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
