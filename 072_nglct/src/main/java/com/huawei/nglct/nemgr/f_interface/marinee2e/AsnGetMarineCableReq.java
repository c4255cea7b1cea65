/*
 * Carries the user and cable IDs of a cable query and converts them to and from the fstru
 * encoding, with userID written and read before cableID inside one sequence. print renders them as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Parameters for querying submarine cables.
 */
@Deprecated
public class AsnGetMarineCableReq implements FStruct {
    /**
     * User ID.
     */
    public BigInteger userID; //mandatory

    /**
     * Cable ID.
     */
    public BigInteger cableID; //mandatory


    /**
     * Both IDs remain null until set or decoded; print throws NullPointerException while either is
     * null.
     */
    public AsnGetMarineCableReq() {
    }


    /**
     * Sharing the BigInteger references is enough, since BigInteger values cannot be modified.
     */
    public AsnGetMarineCableReq(AsnGetMarineCableReq arg) {
        this.userID = arg.userID;
        this.cableID = arg.cableID;
    }


    public void serialize(Encoder enc) throws FStruException {
        // finishedBy receives the number serializeSequence returned, so the sequence opened here
        // is the one closed.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(cableID);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        // The read order has to match serialize exactly, userID then cableID.
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.cableID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        // At indent 0 the field lines start with two spaces, the first ends with a comma, and the
        // brace closes in column 0 with no newline.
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
        os.print("cableID = ");
        os.print(this.cableID.toString());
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
