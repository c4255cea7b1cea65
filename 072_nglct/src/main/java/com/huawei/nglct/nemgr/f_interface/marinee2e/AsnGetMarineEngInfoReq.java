/*
 * Carries the user ID and the engineering information ID of a query and converts them to and from
 * the fstru encoding. Both are written and read in the same order inside one sequence, and print
 * renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request to query engineering information.<br>
 */
@Deprecated
public class AsnGetMarineEngInfoReq implements FStruct {
    /**
     * User ID.
     */
    public BigInteger userID; //mandatory

    /**
     * Engineering information ID.
     */
    public BigInteger infoID; //mandatory


    /**
     * userID and infoID stay null until set or decoded; print throws NullPointerException on
     * either one while it is null.
     */
    public AsnGetMarineEngInfoReq() {
    }


    /**
     * The BigInteger references are shared, which is enough because BigInteger cannot be modified
     * after creation.
     */
    public AsnGetMarineEngInfoReq(AsnGetMarineEngInfoReq src) {
        this.userID = src.userID;
        this.infoID = src.infoID;
    }


    @Override
    public void serialize(Encoder encoder) throws FStruException {
        // The number from opening the sequence is passed to finishedBy, so the same sequence is
        // closed after both integers.
        int sequenceNo = encoder.serializeSequence();
        encoder.serializeInteger(userID);
        encoder.serializeInteger(infoID);
        encoder.finishedBy(sequenceNo);
    }


    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        // The read order must stay in step with serialize, userID first and infoID second.
        int sequenceNo = decoder.deserializeSequence();
        this.userID = decoder.deserializeInteger();
        this.infoID = decoder.deserializeInteger();
        decoder.finishedBy(sequenceNo);
    }


    @Override
    public void print(PrintStream os, int indent) {
        // At indent 0 this prints the opening line, "  userID = n,", "  infoID = n", and then a
        // closing brace in column 0 without a newline.
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("infoID = ");
        os.print(this.infoID.toString());
        os.println();

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }


    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
