/*
 * Carries the user ID and the monitoring group ID of a quick fault monitoring group query and
 * converts them to and from the fstru encoding. Both are written and read in the same order inside
 * one sequence, and print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Parameters for querying quick fault monitoring groups.<br>
 */
public class AsnGetMarineQuickFaultMonGrpReq implements FStruct {
    /**
     * User ID.
     */
    public BigInteger userID; //mandatory

    /**
     * Quick fault monitoring group ID.
     */
    public BigInteger monGrpID; //mandatory

    /**
     * Both IDs stay null until they are set or decoded; print throws NullPointerException while
     * either is null.
     */
    public AsnGetMarineQuickFaultMonGrpReq() {
    }


    /**
     * Copying the references is enough, because BigInteger values are immutable.
     */
    public AsnGetMarineQuickFaultMonGrpReq(AsnGetMarineQuickFaultMonGrpReq arg) {
        this.userID = arg.userID;
        this.monGrpID = arg.monGrpID;
    }


    public void serialize(Encoder enc) throws FStruException {
        // finishedBy gets the number serializeSequence returned, so the sequence opened here is
        // the one it closes.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(monGrpID);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        // The read order matches the write order, userID first and then monGrpID.
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.monGrpID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        // With indent 0: the opening line, "  userID = n,", "  monGrpID = n", and then "}" in
        // column 0 without a newline.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("monGrpID = ");
        os.print(this.monGrpID.toString());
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
