/*
 * Carries the single user ID of a quick fault management query and converts it to and from the
 * fstru encoding inside a one-field sequence. print renders it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request to query quick fault management information.<br>
 */
@Deprecated
public class AsnGetMarineQuickFaultManagerReq implements FStruct {
    /**
     * User ID.
     */
    public BigInteger userID; //mandatory

    /**
     * userID stays null until it is set or decoded; print throws NullPointerException while it is
     * null.
     */
    public AsnGetMarineQuickFaultManagerReq() {
    }


    /**
     * BigInteger is immutable, so sharing the reference gives the copy a value that cannot change.
     */
    public AsnGetMarineQuickFaultManagerReq(AsnGetMarineQuickFaultManagerReq arg) {
        this.userID = arg.userID;
    }


    public void serialize(Encoder enc) throws FStruException {
        // The single integer still sits inside a sequence, and finishedBy closes it using the
        // number serializeSequence returned.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        // At indent 0 the output is the opening line, "  userID = n" with no comma because it is
        // the only field, and "}" with no trailing newline.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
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
