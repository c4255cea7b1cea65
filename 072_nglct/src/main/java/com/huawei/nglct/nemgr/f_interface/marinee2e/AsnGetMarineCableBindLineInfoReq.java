/*
 * Carries the two integers of a request for the line bindings of one cable and converts them to
 * and from the fstru encoding. It writes and reads userID and then cableID inside one sequence,
 * and print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Parameters for querying line binding information on a submarine optical cable.<br>
 */
@Deprecated
public class AsnGetMarineCableBindLineInfoReq implements FStruct {
    /**
     * User ID.
     */
    public BigInteger userID; //mandatory

    /**
     * Submarine optical cable ID.
     */
    public BigInteger cableID; //mandatory


    /**
     * Both fields stay null until they are set or decoded, and print throws NullPointerException
     * while either one is null.
     */
    public AsnGetMarineCableBindLineInfoReq() {
    }


    /**
     * BigInteger is immutable, so copying the references gives values that cannot change under
     * either object.
     */
    public AsnGetMarineCableBindLineInfoReq(AsnGetMarineCableBindLineInfoReq arg) {
        this.userID = arg.userID;
        this.cableID = arg.cableID;
    }


    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence goes to finishedBy, which closes this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(cableID);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        // The read order must mirror serialize, with userID first and then cableID.
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.cableID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        // With indent 0 the output is the opening line, then "  userID = n,", then "  cableID =
        // n", then "}" with no newline after it.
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
