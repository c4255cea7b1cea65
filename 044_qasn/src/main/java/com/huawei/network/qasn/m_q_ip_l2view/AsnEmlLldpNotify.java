/*
 * Carries one device identifier as a single-integer sequence. It converts to and from the encoder
 * format and prints as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l2view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlLldpNotify implements FStruct {

    /**
     * Kept as a BigInteger, so identifiers wider than 64 bits pass through intact.
     */
    public BigInteger iDevID;

    public AsnEmlLldpNotify()  {
    }

    public AsnEmlLldpNotify(AsnEmlLldpNotify arg) {
        // Sharing the reference is enough because BigInteger is immutable.
        iDevID = arg.iDevID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Overwrites the identifier with the decoded value. The sequence must contain exactly this
        // one integer for `finishedBy` to match.
        iDevID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        // Calls `toString` directly, so printing requires `iDevID` to have been set or decoded
        // first.
        os.print(iDevID.toString());
        os.println();
        for  (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
