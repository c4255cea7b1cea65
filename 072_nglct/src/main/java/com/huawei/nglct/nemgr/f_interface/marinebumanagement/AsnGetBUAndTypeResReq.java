/*
 * Carries only a userID, encoded, decoded and printed as a one-field sequence.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetBUAndTypeResReq implements FStruct {
    // <SEQUENCE>
    public BigInteger userID;
    // </SEQUENCE>

    public AsnGetBUAndTypeResReq() {
    }

    public AsnGetBUAndTypeResReq(final AsnGetBUAndTypeResReq arg) {
        // BigInteger is immutable, so sharing the reference with arg keeps the copy independent in
        // practice.
        this.userID = arg.userID;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // Replaces userID with the value read between the sequence open and the matching
        // finishedBy call.
        this.userID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        // userID must be set before printing, since toString is called on it directly; with indent
        // 2, this line starts with four spaces.
        os.print(this.userID.toString());
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
