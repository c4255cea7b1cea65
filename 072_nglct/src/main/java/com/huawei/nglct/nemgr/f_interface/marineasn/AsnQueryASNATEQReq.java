/*
 * Request holding userID and a second integer named id, written and read in that order inside one
 * sequence. It also has a copy constructor and an indented print.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryASNATEQReq implements FStruct {

    public AsnQueryASNATEQReq() {
    }

    public AsnQueryASNATEQReq(AsnQueryASNATEQReq arg) {
        userID = arg.userID;
        // The BigInteger references are shared, which is sound because BigInteger is immutable.
        id = arg.id;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(id);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        id = dec.deserializeInteger();
        // finishedBy takes the number from deserializeSequence, so it closes the same sequence
        // that was opened.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        // userID and id start as null, so print throws NullPointerException until both are set or
        // decoded.
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("id = ");
        os.print(id.toString());
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /////////
    /////////  DATA MEMBERS
    /////////

  public BigInteger userID ;
  public BigInteger id ;

}
