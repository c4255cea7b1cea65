/*
 * Request of two integers, userID then buID, encoded as one sequence and decoded in the same
 * order. It has a copy constructor and indented printing like its neighbours.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryASNBUAddAmpReq implements FStruct {

    public AsnQueryASNBUAddAmpReq() {
    }

    public AsnQueryASNBUAddAmpReq(AsnQueryASNBUAddAmpReq arg) {
        userID = arg.userID;
        // Sharing the references is enough for an independent copy, because BigInteger values
        // cannot change.
        buID = arg.buID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(buID);
        // Closing with the number returned by serializeSequence ends exactly the sequence opened
        // above.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        // buID is read after userID to match the write order; reversing either side would exchange
        // the two values.
        buID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        // Both fields are null until assigned, so toString here throws NullPointerException on an
        // unset request.
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("buID = ");
        os.print(buID.toString());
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
  public BigInteger buID ;

}
